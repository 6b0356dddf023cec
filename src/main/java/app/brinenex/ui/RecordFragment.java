/*
 * Fragment that lists the files in the app's external Downloads directory in a two-column grid and
 * shows how many there are. onCreateView has to run first, because it creates the adapter and
 * wires the click listeners. onResume then updates the count and reloads the grid each time the
 * fragment comes back to the foreground. FileActionListener calls refreshFileList after moves and
 * deletes.
 */
package app.brinenex.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torretra.brinenex.R;

import app.recover.adapter.FileGridAdapter;

import java.io.File;
import java.util.Arrays;

public class RecordFragment extends Fragment {

	public TextView exportCountView;

	public RecyclerView recyclerView;

	public FileGridAdapter adapter;

	public static void showFileActions(RecordFragment fragment, File file) {
		// The order matters: FileActionListener maps index 0 to view, 1 to copy, 2 to move and 3
		// to delete.
		String[] actions = {"查看", "复制到私密文件夹", "移动到私密文件夹", "删除"};
		new AlertDialog.Builder(fragment.getActivity()).setItems(actions, new FileActionListener(fragment, file)).show();
	}

	public final void refreshFileList() {
		String rootDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
		File rootFile = new File(rootDir);
		// listFiles returns null when the directory cannot be listed, which makes Arrays.asList
		// throw; this method has no catch of its own.
		File[] files = rootFile.listFiles();
		adapter.setNewData(Arrays.asList(files));
		// notify the adapter's observers that the data changed
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onResume() {
		super.onResume();
		try {
			String rootDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
			File rootFile = new File(rootDir);
			exportCountView.setText(String.format("共导出%d个文件", rootFile.listFiles().length));
		} catch (Exception e) {
			e.printStackTrace();
			// Falls back to a count of zero when listing fails, for example when listFiles returns
			// null.
			exportCountView.setText(String.format("共导出0个文件"));
		}
		refreshFileList();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_record, null);
		exportCountView = view.findViewById(R.id.export_file_count);

		recyclerView = view.findViewById(R.id.recycle_view);
		// Two columns per row.
		recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		adapter = new FileGridAdapter();
		recyclerView.setAdapter(adapter);

		view.findViewById(R.id.id_private_file).setOnClickListener(new PrivateFolderListener(this));
		adapter.itemClickListener = new FileItemClickListener(this);
		return view;
	}
}
