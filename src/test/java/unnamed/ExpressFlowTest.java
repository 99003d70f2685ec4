/*
 * Drives the parcel-tracking screens under Robolectric against the back end held by the class
 * rule. Each flow opens ExpressActivity and fills its form through view ids and clicks. It then
 * replays the intent the activity started into the detail, history, courier-list or scanner
 * activity, and checks both the views and the rows DbManager stored. Query replies arrive
 * asynchronously, so steps that depend on them poll with TestSupport.waitFor instead of asserting
 * at once. One test stops the back end to provoke the network error and restarts it in a finally
 * block so the remaining tests can still reach it. The last test calls the pinyin helpers
 * directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.covics.zxingscanner.ScannerView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.torbebex.checkthat.R;
import com.torbebex.checkthat.activity.ExpressActivity;
import com.torbebex.checkthat.activity.ExpressComActivity;
import com.torbebex.checkthat.activity.ExpressDetailActivity;
import com.torbebex.checkthat.activity.ExpressHistoryListActivity;
import com.torbebex.checkthat.activity.ZXingScannerActivity;
import com.torbebex.checkthat.bean.ExpressResponseBean;
import com.torbebex.checkthat.model.ExpressNote;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackEnd;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExpressFlowTest {

	/**
	 * As a JUnit class rule, this resource's setup runs before the first test of the class and its
	 * teardown after the last, so all tests share one back end.
	 */
	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	/** Picks a courier, types number and remark, taps query and returns the detail screen's intent. */
	private static Intent query(ExpressActivity a, int pick, String nu, String remark) {
		// pick is the id of the courier view to click; the courier must be chosen before the query
		// button or only the missing-courier toast appears.
		a.findViewById(pick).performClick();
		((EditText) a.findViewById(R.id.express_nu_edit)).setText(nu);
		((EditText) a.findViewById(R.id.express_remark_edit)).setText(remark);
		a.findViewById(R.id.express_query_btn).performClick();
		// A one-element array lets the lambda keep the intent it finds. The condition tests
		// next[0] first because getNextStartedActivity removes what it returns, so polling again
		// would otherwise lose the intent.
		Intent[] next = new Intent[1];
		TestSupport.waitFor(() -> next[0] != null || (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(ExpressDetailActivity.class.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	@Test
	public void querySavesParcelShowsTraceAndSecondQueryUpdatesIt() {
		ExpressActivity a = Robolectric.setupActivity(ExpressActivity.class);
		Intent detail = query(a, R.id.express_shunfeng_text, "SF1001", "");
		// The detail screen is built from the same intent the query started, as if the app had
		// launched it.
		ExpressDetailActivity d = Robolectric.buildActivity(ExpressDetailActivity.class, detail).setup().get();
		assertEquals("顺丰", text(d.getWindow().getDecorView(), R.id.express_detail_name_value));
		assertEquals("SF1001", text(d.getWindow().getDecorView(), R.id.express_detail_nu_name_value));
		// 0xFF48D642 is the status text color expected for this parcel once its trace has loaded.
		assertEquals(0xFF48D642, ((TextView) d.findViewById(R.id.express_detail_status_value)).getCurrentTextColor());
		ExpressDetailAdapter trace = ExpressDetailActivity.getTraceAdapter(d);
		// The trace has four items, and position 0 holds the newest, tagged "4", so tags count
		// down from the total.
		assertEquals(4, trace.getCount());
		View newest = trace.getView(0, null, (ListView) d.findViewById(R.id.listView));
		assertEquals("已签收，签收人：本人", text(newest, R.id.express_detail_note));
		assertEquals("4", text(newest, R.id.express_tag_text));

		String id = detail.getStringExtra("expressId");
		// A second query for the same courier and number returns the same expressId and still
		// leaves one stored parcel with four notes, so repeating a query updates the stored record
		// rather than duplicating it.
		assertEquals(id, query(a, R.id.express_shunfeng_text, "SF1001", "").getStringExtra("expressId"));
		DbManager db = DbManager.getInstance(a);
		assertEquals(1, db.findAll(ExpressResponseBean.class).size());
		assertEquals(4, db.query(ExpressNote.class, "expressId='" + id + "'").size());
	}

	@Test
	public void historyListsParcelsWithShortRemarkAndClearEmptiesIt() {
		ExpressActivity a = Robolectric.setupActivity(ExpressActivity.class);
		// The five-character remark shows in the history title as its first four characters inside
		// brackets after the courier name.
		query(a, R.id.express_shunfeng_text, "SF1002", "给妈妈的药");
		query(a, R.id.express_shentong_text, "ST2001", "");
		a.findViewById(R.id.btn_express_history).performClick();
		ExpressHistoryListActivity h = Robolectric.buildActivity(ExpressHistoryListActivity.class,
				shadowOf(a).getNextStartedActivity()).setup().get();
		ListView list = h.findViewById(R.id.express_data_list);
		assertEquals(2, list.getAdapter().getCount());
		View first = list.getAdapter().getView(0, null, list);
		assertEquals("顺丰(给妈妈的)", text(first, R.id.express_history_title));
		assertEquals("ST2001", text(list.getAdapter().getView(1, null, list), R.id.express_history_nu));

		h.findViewById(R.id.btn_empty).performClick();
		// Confirming the clear dialog schedules its work on the main looper, so the looper is
		// idled before the list's visibility is checked.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, list.getVisibility());
		assertEquals(View.VISIBLE, h.findViewById(R.id.express_nohistory_layout).getVisibility());
		assertTrue(DbManager.getInstance(h).findAll(ExpressResponseBean.class).isEmpty());
	}

	@Test
	public void pullToRefreshRereadsTheTrace() {
		ExpressActivity a = Robolectric.setupActivity(ExpressActivity.class);
		Intent detail = query(a, R.id.express_shunfeng_text, "SF1001", "");
		String id = detail.getStringExtra("expressId");
		// the parcel as an earlier query left it: on its way, one trace item
		DbManager db = DbManager.getInstance(a);
		ExpressResponseBean stored = db.findById(id, ExpressResponseBean.class);
		// Winds the stored parcel back to DELIVERYIN and deletes the notes whose time sorts after
		// '2013-08-11' as text, leaving one note. The detail screen then shows this stale state,
		// 0xFFF54C4F with one item, before any refresh.
		stored.setStatus(TrackingStatus.DELIVERYIN.getCode());
		db.update(stored);
		db.delete(ExpressNote.class, "expressId='" + id + "' and time > '2013-08-11'");

		ExpressDetailActivity d = Robolectric.buildActivity(ExpressDetailActivity.class, detail).setup().get();
		TextView status = d.findViewById(R.id.express_detail_status_value);
		assertEquals(0xFFF54C4F, status.getCurrentTextColor());
		assertEquals(1, ExpressDetailActivity.getTraceAdapter(d).getCount());

		ListView list = d.findViewById(R.id.listView);
		// A press at y 0, two moves to y 600 and a release form a downward drag on the list, which
		// triggers the pull-to-refresh header.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_MOVE, 10, 600, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_UP, 10, 600, 0));
		// The refresh has finished once the status color turns to 0xFF48D642; by then the success
		// toast shows, the header text is back, and both the adapter and the store hold four items
		// again.
		TestSupport.waitFor(() -> status.getCurrentTextColor() == 0xFF48D642);
		assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
		assertEquals("下拉刷新", text(list, R.id.head_tipsTextView));
		assertEquals(4, ExpressDetailActivity.getTraceAdapter(d).getCount());
		assertEquals(4, db.query(ExpressNote.class, "expressId='" + id + "'").size());
	}

	@Test
	public void missingInputUnknownNumberAndNoServerShowTheirTexts() {
		ExpressActivity a = Robolectric.setupActivity(ExpressActivity.class);
		// With no courier picked, the first click only shows the courier toast; a number of just
		// spaces is then treated as empty.
		a.findViewById(R.id.express_query_btn).performClick();
		assertEquals("请选择快递公司", ShadowToast.getTextOfLatestToast());
		a.findViewById(R.id.express_shentong_text).performClick();
		((EditText) a.findViewById(R.id.express_nu_edit)).setText("  ");
		a.findViewById(R.id.express_query_btn).performClick();
		assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());

		((EditText) a.findViewById(R.id.express_nu_edit)).setText("ST9999");
		a.findViewById(R.id.express_query_btn).performClick();
		TestSupport.waitFor(() -> "没有查到该单号的物流信息".equals(ShadowToast.getTextOfLatestToast()));
		BackEnd.stop();
		try {
			a.findViewById(R.id.express_query_btn).performClick();
			TestSupport.waitFor(() -> "网络异常".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Restarting in finally keeps the back end up for later tests even when the wait above
			// fails.
			BackEnd.start();
		}
		// None of the three failed queries opened the detail screen or stored a parcel.
		assertNull(shadowOf(a).getNextStartedActivity());
		assertTrue(DbManager.getInstance(a).findAll(ExpressResponseBean.class).isEmpty());
	}

	@Test
	public void courierListAndScannerHandBackTheirPicks() throws Exception {
		ExpressActivity a = Robolectric.setupActivity(ExpressActivity.class);
		a.findViewById(R.id.express_more_text).performClick();
		// The main looper is idled so the click's posted work has run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		Intent list = shadowOf(a).getNextStartedActivity();
		assertEquals(ExpressComActivity.class.getName(), list.getComponent().getClassName());
		// Handing back result code 20 with expressName "Aramex" fills the name field and leaves
		// the latest dialog no longer showing.
		shadowOf(a).receiveResult(list, 20, new Intent().putExtra("expressName", "Aramex"));
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertEquals("Aramex", ((EditText) a.findViewById(R.id.express_name_edit)).getText().toString());

		a.findViewById(R.id.express_tm_text).performClick();
		Intent scan = shadowOf(a).getNextStartedActivity();
		ZXingScannerActivity s = Robolectric.buildActivity(ZXingScannerActivity.class, scan).setup().get();

		// Paints the 200×200 QR matrix for "ST2001" into a bitmap pixel by pixel, black for set
		// modules, so onFrame receives a decodable code.
		BitMatrix m = new QRCodeWriter().encode("ST2001", BarcodeFormat.QR_CODE, 200, 200);
		Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
		for (int y = 0; y < 200; y++) {
			for (int x = 0; x < 200; x++) {
				frame.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
			}
		}
		((ScannerView) s.findViewById(R.id.scanner_view)).onFrame(frame);
		// After decoding, the scanner finishes with result code 10, and feeding its result intent
		// back to ExpressActivity puts the decoded number in the number field.
		assertTrue(s.isFinishing());
		assertEquals(10, shadowOf(s).getResultCode());
		shadowOf(a).receiveResult(scan, 10, shadowOf(s).getResultIntent());
		assertEquals("ST2001", ((EditText) a.findViewById(R.id.express_nu_edit)).getText().toString());
	}

	@Test
	public void pinyinFacadeGivesReadingsInEachFormat() throws Exception {
		char zhong = '中';
		// '中' has two readings. Each romanization returns them in the same order with tone digits,
		// except Gwoyeu Romatzyh, which spells the tone in the letters.
		assertArrayEquals(new String[] { "zhong1", "zhong4" }, PinyinFacade.getPinyins(zhong));
		assertArrayEquals(new String[] { "jhong1", "jhong4" }, PinyinFacade.getTongyongPinyins(zhong));
		assertArrayEquals(new String[] { "chung1", "chung4" }, PinyinFacade.getWadeGilesPinyins(zhong));
		assertArrayEquals(new String[] { "jung1", "jung4" }, PinyinFacade.getMps2Pinyins(zhong));
		assertArrayEquals(new String[] { "jung1", "jung4" }, PinyinFacade.getYalePinyins(zhong));
		assertArrayEquals(new String[] { "jong", "jonq" }, PinyinFacade.getGwoyeuRomatzyhPinyins(zhong));
		ToneOptions marks = new ToneOptions();
		marks.toneType = ToneOptions.TONE_MARK;
		marks.vCharType = ToneOptions.U_UMLAUT;
		// TONE_MARK with U_UMLAUT writes the tone on the vowel and ü as a letter; for '嗯' the
		// readings come back in the library's order, not sorted.
		assertArrayEquals(new String[] { "lǜ", "lù" }, PinyinFacade.getPinyinsWithOptions('绿', marks));
		assertArrayEquals(new String[] { "ng4", "ng2", "ng3", "n2", "n3", "n4" }, PinyinFacade.getPinyinsWithOptions('嗯', marks));
		ToneOptions plain = new ToneOptions();
		plain.toneType = ToneOptions.NO_TONE;
		plain.vCharType = ToneOptions.V;
		plain.upperCase = true;
		// NO_TONE with V and upperCase turns the ü reading into "LV"; a Latin letter such as 'A'
		// yields null instead of an empty array.
		assertArrayEquals(new String[] { "LV", "LU" }, PinyinFacade.getPinyinsWithOptions('绿', plain));
		assertNull(PinyinFacade.getWadeGilesPinyins('A'));
		// Tone marks combined with U_COLON are rejected with PinyinException.
		marks.vCharType = ToneOptions.U_COLON;
		try {
			PinyinFacade.getPinyinsWithOptions(zhong, marks);
			fail();
		} catch (PinyinException expected) {
		}
		// A Chinese name gives the lowercase first letter of its pinyin, while a Latin name keeps
		// its own first letter and case.
		assertEquals("s", ExpressComActivity.firstLetterOf("顺丰"));
		assertEquals("A", ExpressComActivity.firstLetterOf("Aramex"));
	}
}
