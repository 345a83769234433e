package headsup.inbscorp.com.desivibes;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The type Custom adapter: a row per played word, green when scored, orange when passed.
 */
public class CustomAdapter extends ArrayAdapter<DataModel>
{
    /**
     * Instantiates a new Custom adapter.
     *
     * @param data    the played words
     * @param context the context
     */
    public CustomAdapter(ArrayList<DataModel> data, Context context)
    {
        super(context, R.layout.row_item, data);
    }

    /**
     * Gets the row of a played word.
     *
     * @param position    the position
     * @param convertView the row to reuse
     * @param parent      the parent
     * @return the row
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView row = (TextView) convertView;
        if (row == null)
        {
            row = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.row_item, parent, false);
        }
        DataModel dataModel = getItem(position);
        row.setText(dataModel.getPlayedWords());
        row.setTextColor(Color.parseColor(dataModel.getPlayedWordBool() ? "#85bf3f" : "#ea5a24"));
        return row;
    }
}
