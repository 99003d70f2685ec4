/*
 * Shows every CourierCompany in a list with an A–Z side index for jumping by first letter.
 * onCreate builds one ExpressComBean per enum value, with a sort key from firstLetterOf and a logo
 * found by courier code. These beans fill the list the adapter was created over. It then builds an
 * AlphabetIndexer over ExpressComCursor and gives it to the adapter. The scroll, alphabet-touch
 * and item-click listeners each receive the activity and reach its private views and state through
 * the static getters.
 */
package com.torbebex.checkthat.activity;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.AlphabetIndexer;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.ExpressComBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityStatsHelper;
import unnamed.ExpressScrollListener;
import unnamed.ExpressAlphabetTouchListener;
import unnamed.ExpressItemClickListener;
import unnamed.ExpressCompanyAdapter;
import unnamed.ExpressComCursor;
import unnamed.CourierCompany;
import unnamed.PinyinFacade;

public class ExpressComActivity extends Activity {

	private Button alphabetButton;
	private ListView contactsListView;
	private TextView titleText;
	private RelativeLayout sectionToastLayout;
	private LinearLayout titleLayout;
	private TextView sectionToastText;
	private ExpressCompanyAdapter adapter;
	private List<ExpressComBean> expressComs = new ArrayList<ExpressComBean>();
	/**
	 * The section labels handed to AlphabetIndexer, in their index order.
	 */
	private String letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	private AlphabetIndexer indexer;

	/**
	 * Stays -1 until setSelectedPosition stores a position.
	 */
	private int selectedPosition = -1;

	public static AlphabetIndexer getIndexer(ExpressComActivity activity) {
		return activity.indexer;
	}

	public static void setSelectedPosition(ExpressComActivity activity, int position) {
		activity.selectedPosition = position;
	}

	public static int getSelectedPosition(ExpressComActivity activity) {
		return activity.selectedPosition;
	}

	public static LinearLayout getTitleLayout(ExpressComActivity activity) {
		return activity.titleLayout;
	}

	public static TextView getTitleText(ExpressComActivity activity) {
		return activity.titleText;
	}

	public static String getLetters(ExpressComActivity activity) {
		return activity.letters;
	}

	public static Button getAlphabetButton(ExpressComActivity activity) {
		return activity.alphabetButton;
	}

	public static RelativeLayout getSectionToastLayout(ExpressComActivity activity) {
		return activity.sectionToastLayout;
	}

	public static TextView getSectionToastText(ExpressComActivity activity) {
		return activity.sectionToastText;
	}

	public static ListView getContactsListView(ExpressComActivity activity) {
		return activity.contactsListView;
	}

	public static List getExpressComs(ExpressComActivity activity) {
		return activity.expressComs;
	}

	/**
	 * 获取首字母(汉语拼音)
	 */
	public static String firstLetterOf(String chinese) {
		// Needs a non-empty string, because charAt(0) throws on "". Only the first reading of the
		// first character is used: a first reading of "shen" gives "s", and a name starting with
		// "U" that has no pinyin gives "U". The result is not upper-cased here; onCreate does
		// that.
		char ch = chinese.charAt(0);
		String result = "";
		String[] pinyinArr = PinyinFacade.getPinyins(ch);
		if (pinyinArr != null) {//不为空说明是汉字
			result += pinyinArr[0].charAt(0);
		} else {//为空说明是没有拼音的字
			result += ch;
		}
		return result;
	}

	private void setupList() {
		contactsListView.setAdapter(adapter);
		contactsListView.setOnScrollListener(new ExpressScrollListener(this));
	}

	/**
	 * 右侧边栏点击事件
	 */
	private void setupAlphabetTouch() {
		alphabetButton.setOnTouchListener(new ExpressAlphabetTouchListener(this));
	}

	/**
	 * 点击完成后的操作
	 */
	private void setupItemClick() {
		contactsListView.setOnItemClickListener(new ExpressItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_com_list);

		// The adapter is created over expressComs before the list is filled; the loop below adds
		// to that same list.
		adapter = new ExpressCompanyAdapter(this, R.layout.module_express_com_item, expressComs);

		titleLayout = (LinearLayout) findViewById(R.id.title_layout);
		sectionToastLayout = (RelativeLayout) findViewById(R.id.section_toast_layout);
		titleText = (TextView) findViewById(R.id.title);
		sectionToastText = (TextView) findViewById(R.id.section_toast_text);
		//注意：View对象都是在ContentView后才能初始化
		alphabetButton = (Button) findViewById(R.id.alphabetButton);
		contactsListView = (ListView) findViewById(R.id.contacts_list_view);

		Resources resources = this.getResources();
		//values()所有已定义的枚举值
		for (CourierCompany company : CourierCompany.values()) {
			ExpressComBean expressCom = new ExpressComBean();
			// 名称
			expressCom.setName(company.getName());
			// 排序键值
			String sortKey = firstLetterOf(company.getName()).toUpperCase();//转大写首字母
			expressCom.setSortKey(sortKey);
			// 图片id
			int imageId = resources.getIdentifier(company.getCode() + "_s", "drawable", getPackageName());
			if (imageId == 0) {
				imageId = R.drawable.normal_s;
			}
			expressCom.setImageId(imageId);
			expressComs.add(expressCom);
		}

		// Column 1 of ExpressComCursor is the column the indexer reads section letters from, and
		// letters sets the section order.
		indexer = new AlphabetIndexer(new ExpressComCursor(adapter), 1, letters);
		adapter.setSectionIndexer(indexer);

		// If no companies were added, no listener is attached and the list gets no adapter.
		if (expressComs.size() > 0) {
			setupList();
			setupAlphabetTouch();
			setupItemClick();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		ActivityStatsHelper.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		ActivityStatsHelper.onPause(this);
	}

}
