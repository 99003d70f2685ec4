/*
 * Fills a list of express companies, each row with a logo and a name, and uses a SectionIndexer to
 * show the letter header only on the first row of each section. setSectionIndexer must be called
 * before the list draws any row, because getView calls the indexer every time.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ExpressComBean;

import java.util.List;

public class ExpressCompanyAdapter extends ArrayAdapter<ExpressComBean> {

    private SectionIndexer sectionIndexer;
    private int layoutResId;

    public ExpressCompanyAdapter(Context context, int layoutResource, List<ExpressComBean> list) {
        super(context, layoutResource, list);
        this.layoutResId = layoutResource;
    }

    public void setSectionIndexer(SectionIndexer sectionIndexer) {
        this.sectionIndexer = sectionIndexer;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ExpressComBean ec = getItem(position);
        LinearLayout view;
        if (convertView == null) {
            view = (LinearLayout) LayoutInflater.from(getContext()).inflate(layoutResId, null);
        } else {
            view = (LinearLayout) convertView;
        }

        ImageView imageView = (ImageView) view.findViewById(R.id.express_logo_image);
        imageView.setImageResource(ec.getImageId());

        // set name
        TextView nameView = (TextView) view.findViewById(R.id.name);
        nameView.setText(ec.getName());

        // 分组首项显示分组字母
        LinearLayout sortKeyLayout = (LinearLayout) view.findViewById(R.id.sort_key_layout);
        TextView sortKeyView = (TextView) view.findViewById(R.id.sort_key);
        // If sections start at rows 0 and 5, row 5 maps to section 1, whose first row is 5, so it
        // shows the header; row 6 also maps to section 1, and 5 is not 6, so its header is hidden.
        int section = sectionIndexer.getSectionForPosition(position);

        if (position == sectionIndexer.getPositionForSection(section)) {
            sortKeyView.setText(ec.getSortKey().toUpperCase());
            sortKeyLayout.setVisibility(View.VISIBLE);
        } else {
            // Both branches set the visibility, so a recycled row never keeps a stale header.
            sortKeyLayout.setVisibility(View.GONE);
        }

        return view;
    }


}
