/*
 * Drives the ID card, zip code and phone number lookup screens under Robolectric. Each lookup test
 * types into a screen's input, clicks its search button, waits for the reply to reach the views,
 * and then checks the shown text or toast. The class rule brings up the back end that answers
 * these lookups. The nested Contacts provider is registered under the contacts authority so that
 * the contact-pick flow reads its single row.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Message;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.torbebex.checkthat.R;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.TestSupport;
import unnamed.ZipCodeHandler;

@RunWith(RobolectricTestRunner.class)
public class LookupFlowTest {

	/**
	 * JUnit runs this resource's before step once before the first test of the class, and its
	 * after step once after the last test.
	 */
	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	/**
	 * Reads a view's current text as a String. The cast fails if the id names a view that is not a
	 * TextView.
	 */
	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/**
	 * Sets the input before clicking, so the click handler reads the new value.
	 */
	private static void query(Activity a, int input, String value, int button) {
		((EditText) a.findViewById(input)).setText(value);
		a.findViewById(button).performClick();
	}

	@Test
	public void idCardShowsGenderBirthdayPlaceOrTheError() {
		IDCardActivity a = Robolectric.setupActivity(IDCardActivity.class);
		// A valid number makes the result layout visible once the reply has been applied, which is
		// the condition the wait watches.
		query(a, R.id.idCard_text_input, "130102198511200025", R.id.idCard_btn_search);
		TestSupport.waitFor(() -> a.findViewById(R.id.linearLayout_result).getVisibility() == View.VISIBLE);
		assertEquals("女", text(a, R.id.idCard_gender));
		assertEquals("1985年11月20日", text(a, R.id.idCard_birthday));
		assertEquals("河北省石家庄市长安区", text(a, R.id.idCard_source));

		// Same number with the last digit changed. The screen writes an error into the source view
		// and leaves gender empty. The wait is on the source prefix because the layout is already
		// visible from the first query.
		query(a, R.id.idCard_text_input, "130102198511200024", R.id.idCard_btn_search);
		TestSupport.waitFor(() -> text(a, R.id.idCard_source).startsWith("身份证号码有误"));
		assertEquals("", text(a, R.id.idCard_gender));
	}

	@Test
	public void zipCodeListsItsPlacesOrAsksForContent() throws Exception {
		ZipCodeActivity a = Robolectric.setupActivity(ZipCodeActivity.class);
		// With an empty input the toast is checked right after the click, with no wait.
		a.findViewById(R.id.btn_search).performClick();
		assertEquals("请输入查询内容", ShadowToast.getTextOfLatestToast());

		query(a, R.id.editText_engineNumber, "0500", R.id.btn_search);
		// The reply arrives asynchronously. Peeking leaves the intent queued, so
		// getNextStartedActivity below can still take it.
		TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent next = shadowOf(a).getNextStartedActivity();
		// The detail screen is built from the intent the search started, so it sees exactly the
		// extras that were put there.
		ZipCodeDetailActivity d = Robolectric.buildActivity(ZipCodeDetailActivity.class, next).setup().get();
		ListView list = d.findViewById(R.id.violation_detail_listview);
		// The list holds three rows for this code. getView with a null convertView inflates row 1
		// fresh, so its fields can be read without laying out the ListView.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("河北省石家庄市长安区", ((TextView) row.findViewById(R.id.zipcode_detail_item_place)).getText().toString());
		assertEquals("0311", ((TextView) row.findViewById(R.id.zipcode_detail_item_areacode)).getText().toString());

		// a reply that comes after the screen was collected is dropped
		ZipCodeHandler handler = ZipCodeActivity.getHandler(a);
		// The handler holds the screen through a private weak reference. Clearing it by reflection
		// acts as if the activity had been collected.
		Field ref = ZipCodeHandler.class.getDeclaredField("activityRef");
		ref.setAccessible(true);
		((WeakReference<?>) ref.get(handler)).clear();
		// A message delivered after the clear must return without touching the screen. The test
		// passes if no exception escapes.
		handler.handleMessage(Message.obtain(handler, 0, "网络访问超时"));
	}

	@Test
	public void phoneOwnerOfSevenOrElevenDigitsOrAHint() {
		AttributionActivity a = Robolectric.setupActivity(AttributionActivity.class);
		// Six digits are fewer than the seven required, so only the hint toast appears.
		query(a, R.id.attribution_phoneno_edit, "138123", R.id.query_btn);
		assertEquals("请至少输入手机号码前七位！", ShadowToast.getTextOfLatestToast());

		// Seven digits are enough for the province and carrier fields.
		query(a, R.id.attribution_phoneno_edit, "1381234", R.id.query_btn);
		TestSupport.waitFor(() -> a.findViewById(R.id.a_result_layout).getVisibility() == View.VISIBLE);
		assertEquals("北京", text(a, R.id.attribution_province_text));
		assertEquals("中国移动", text(a, R.id.attribution_supplier_text));

		// An eleven-digit number also gives the city. Waiting for the echoed number tells this
		// reply apart from the previous one, since the result layout is already visible.
		query(a, R.id.attribution_phoneno_edit, "13903115678", R.id.query_btn);
		TestSupport.waitFor(() -> "13903115678".equals(text(a, R.id.attribution_phoneno_text)));
		assertEquals("石家庄", text(a, R.id.attribution_city_text));
	}

	@Test
	public void pickedContactNumberIsStripped() {
		// Must run before the screen is built so that its contact queries reach this provider.
		Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
		AttributionActivity a = Robolectric.setupActivity(AttributionActivity.class);
		a.findViewById(R.id.attribution_book_text).performClick();
		// The contacts row starts a pick for result. Its intent is taken from the queue so a
		// result can be fed back for it.
		Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		// Contact id 7 is returned as the picked data URI, which matches the _id the provider
		// reports.
		shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
				new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "7")));
		assertEquals("13812345678", text(a, R.id.attribution_phoneno_edit));
	}

	/** The contacts provider's rows: one contact with one phone number. */
	public static class Contacts extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			// A phone data URI is answered with one data1 column holding a formatted number. Any
			// other URI is answered with one _id column holding 7.
			boolean phones = uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString());
			MatrixCursor c = new MatrixCursor(new String[] { phones ? "data1" : "_id" });
			c.addRow(new Object[] { phones ? "+86 138-1234　5678" : "7" });
			return c;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
