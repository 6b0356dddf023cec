/*
 * Home-screen fragment that builds the search buttons, shows how many files have been exported and
 * starts the home-ad request. All eight search buttons share one listener, which passes the tapped
 * button's label to VideoActivity.launch, so the label text selects the search. onResume counts
 * the entries in the app's external Downloads folder, where ExportClickListener writes, so the
 * count refreshes each time the screen comes back.
 */
package app.brinenex.ui;

import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torretra.brinenex.R;
import com.torretra.brinenex.VideoActivity;

import java.io.File;

public class MainFragment extends Fragment {

    public TextView exportCountView;
    public View adHomeView;
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            try {
                // The cast requires the listener to be attached only to Button views; for any
                // other view the exception is caught and logged.
                Button button = (Button) view;
                VideoActivity.launch(getActivity(), button.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The ad request starts once per fragment creation, and HomeAdCallback receives this
        // fragment to act on the reply.
        c.b.k.AppHelper.getAdService().getAdInfo().enqueue(new HomeAdCallback(MainFragment.this));
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // exportCountView is assigned in onCreateView, which the fragment lifecycle runs
            // before onResume.
            String exportPath = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
            File exportFileDir = new File(exportPath);
            exportCountView.setText(String.format("共导出%d个文件", exportFileDir.listFiles().length));
        } catch (Exception e) {
            e.printStackTrace();
            exportCountView.setText(String.format("共导出0个文件"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main, null);

        view.findViewById(R.id.searchVideo).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchImage).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchVoice).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchFile).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchPPT).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchWord).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchExcel).setOnClickListener(this.clickListener);
        view.findViewById(R.id.searchPDF).setOnClickListener(this.clickListener);
        exportCountView = view.findViewById(R.id.export_file_count);
        adHomeView = view.findViewById(R.id.ad_home);

        view.findViewById(R.id.export_file).setVisibility(View.GONE);
        return view;
    }
}
