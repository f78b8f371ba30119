// Stand-in for the MaterialFilePicker library's picker activity com.nbsp.materialfilepicker.ui.FilePickerActivity
// (the library is not served here). Written from this project's callers: a plain ListView of the files under
// external storage (searched recursively) whose names match the filter; the tapped file's path goes back as
// extra "result_file_path" with RESULT_OK.
package com.nbsp.materialfilepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class FilePickerActivity extends Activity {
    public static final String ARG_FILTER = "arg_filter";
    public static final String ARG_TITLE = "arg_title";
    public static final String RESULT_FILE_PATH = "result_file_path";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getCharSequenceExtra(ARG_TITLE));
        Pattern filter = (Pattern) getIntent().getSerializableExtra(ARG_FILTER);
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), filter, files);
        List<String> names = new ArrayList<>();
        for (File file : files) {
            // Only names are listed, so same-named files from different folders look alike; the
            // library shows one folder at a time.
            names.add(file.getName());
        }
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_FILE_PATH, files.get(position).getPath()));
            finish();
        });
        setContentView(listView);
    }

    private void collect(File directory, Pattern filter, List<File> files) {
        File[] children = directory.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, filter, files);
            } else if (filter.matcher(child.getName()).matches()) {
                files.add(child);
            }
        }
    }
}
