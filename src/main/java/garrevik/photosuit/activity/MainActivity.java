package garrevik.photosuit.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.hawk.Hawk;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

import garrevik.photosuit.adapter.CreationAdapter;
import garrevik.photosuit.utilss.ImageItem;

import suite.dresses.editor.recover.R;

/**
 * The start: fills the suit pack that SelectSuitActivity reads, offers Start and lists the saved
 * creations.
 */
public class MainActivity extends AppCompatActivity {

    private RecyclerView rvCreations;

    /** The folder the editor saves creations into and this screen lists. */
    public static File creationsDir(Context context) {
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "creations");
        dir.mkdirs();
        return dir;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Hawk.init(this).build();
        Hawk.put("Suit_Pack", loadSuitPack());

        rvCreations = findViewById(R.id.rv_creations);
        rvCreations.setLayoutManager(new GridLayoutManager(this, 3));
        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SelectSuitActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        File[] files = creationsDir(this).listFiles();
        rvCreations.setAdapter(new CreationAdapter(this, new ArrayList<>(Arrays.asList(files == null ? new File[0] : files))));
    }

    /**
     * One ImageItem per assets/allcat folder, in the order the assets list them. Its strings are
     * the suit server's URLs of that category's suits, from res/raw/suit_pack.txt ("category/file"
     * per line, in thumbnail order) under the suit_server base URL.
     */
    private ArrayList<ImageItem> loadSuitPack() {
        ArrayList<ImageItem> pack = new ArrayList<>();
        try {
            for (String category : getAssets().list("allcat")) {
                ImageItem item = new ImageItem();
                item.setString(category);
                pack.add(item);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(getResources().openRawResource(R.raw.suit_pack)));
            String line;
            while ((line = reader.readLine()) != null) {
                for (ImageItem item : pack) {
                    if (line.startsWith(item.getString() + "/")) {
                        item.strings.add(getString(R.string.suit_server) + line);
                    }
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return pack;
    }
}
