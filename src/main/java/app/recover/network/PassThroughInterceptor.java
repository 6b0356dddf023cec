package app.recover.network;

import f.d0;
import f.i0.g.g_2;
import f.t;
import f.z;

import g.i_2;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class PassThroughInterceptor implements t {
    // Builds a byte string from the credentials; the result is not used
    static {
        try {
            i_2.a("username:password".getBytes("ISO-8859-1")).a();
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError();
        }
    }

    @Override
    public d0 a(t.a chain) throws IOException {
        z request = ((g_2) chain).f;
        return ((g_2) chain).a(request);
    }
}
