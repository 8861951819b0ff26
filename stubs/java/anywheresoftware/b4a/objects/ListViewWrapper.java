// Stand-in for the B4A runtime's ListView: single-line items styled like its template Label, raising
// "<ev>_itemclick(position, value)".
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ListViewWrapper extends ViewWrapper<ListView> {
    private final ArrayList<CharSequence> items = new ArrayList<>();
    private final SingleLineLayout singleLine = new SingleLineLayout();
    private ArrayAdapter<CharSequence> adapter;

    public static class SingleLineLayout {
        public LabelWrapper Label = new LabelWrapper();
    }

    @Override
    protected ListView newView(Context context) {
        singleLine.Label.setObject(new TextView(context));
        adapter = new ArrayAdapter<CharSequence>(context, 0, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView template = singleLine.Label.getObject();
                TextView row = convertView == null ? new TextView(getContext()) : (TextView) convertView;
                row.setTextSize(0, template.getTextSize());
                row.setTextColor(template.getTextColors());
                row.setTypeface(template.getTypeface());
                row.setEllipsize(template.getEllipsize());
                row.setMaxLines(template.getMaxLines());
                // In this stub a fixed 20-pixel top and bottom padding sets each row's height,
                // while in B4A the height comes from SingleLineLayout.ItemHeight.
                row.setPadding(singleLine.Label.getLeft(), 20, 0, 20);
                row.setText(items.get(position));
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        return list;
    }

    @Override
    protected void hookEvents(final BA ba, final String ev) {
        if (ba.subExists(ev + "_itemclick")) {
            getObject().setOnItemClickListener((parent, view, position, id) ->
                    ba.raiseEvent(getObject(), ev + "_itemclick", position, items.get(position)));
        }
    }

    public SingleLineLayout getSingleLineLayout() {
        return singleLine;
    }

    public void AddSingleLine(CharSequence text) {
        items.add(text);
        adapter.notifyDataSetChanged();
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }
}
