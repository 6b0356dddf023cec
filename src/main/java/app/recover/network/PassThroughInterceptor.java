/*
 * OkHttp interceptor that forwards every request unchanged and returns the chain's response as is,
 * without adding headers.
 */
package app.recover.network;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.ByteString;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class PassThroughInterceptor implements Interceptor {
    // Builds a byte string from the credentials; the result is not used
    static {
        try {
            ByteString.of("username:password".getBytes("ISO-8859-1")).base64();
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this branch is not
            // expected to run.
            throw new AssertionError();
        }
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        return chain.proceed(request);
    }
}
