/*
 * Lists the game's categories on the launch screen. A tap stores the picked category, counted from
 * 1, in the GlobalVariables singleton and opens PMCategoryActivity, which takes the choice from
 * there rather than from the intent.
 */
package headsup.inbscorp.com.desivibes;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The type Pm main activity: the launcher, listing the categories.
 */
public class PMMainActivity extends Activity
{
    /**
     * The Category list.
     */
    ListView categoryList;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pmmain);

        // PMGameActivity.initDictionary runs only while the singleton holds no category names, so
        // a later launch in the same process reuses the names already loaded.
        if (GlobalVariables.getInstance().getCategorysNames().isEmpty())
        {
            PMGameActivity.initDictionary(this);
        }

        categoryList = findViewById(R.id.categoryList);
        categoryList.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, GlobalVariables.getInstance().getCategorysNames()));
        categoryList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Rows count from 0 and categories from 1, so tapping the third row (position 2)
                // stores 3.
                GlobalVariables.getInstance().setNumberOfCategory(position + 1);
                Intent i = new Intent(PMMainActivity.this, PMCategoryActivity.class);
                startActivity(i);
            }
        });
    }
}
