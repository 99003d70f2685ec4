/*
 * Exercises the more menu and the screens it opens: feedback, update check, cache clearing, the
 * about screen's QR code, sharing, rating, disclaimer and help. Each test clicks a menu row,
 * builds the started screen from its intent through open, and then checks dialogs, toasts, stored
 * rows, files or further intents. Dialog text is read with message and accepted with confirm,
 * which idles the main looper so the button's work has run before the next assertion. The shared
 * back end keeps submitted feedback in MoreApi.feedback, which the feedback test reads back.
 */
package com.torbebex.checkthat.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.onekeyshare.ShareAllGird;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.torbebex.checkthat.R;
import com.torbebex.checkthat.bean.CarBean;
import com.torbebex.checkthat.bean.ExpressResponseBean;

import java.io.File;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.rules.ExternalResource;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import backend.MoreApi;
import unnamed.AppConfig;
import unnamed.DbManager;
import unnamed.ImageStorage;
import unnamed.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class MoreFlowTest {
	/**
	 * Expected download address. It is checked both as the data of the update dialog's view intent
	 * and as the text decoded from the about screen's QR code.
	 */
	private static final String DOWNLOAD = "http://download.example/apk/CheckThat_Dowload.php";

	@ClassRule
	public static final ExternalResource backEnd = TestSupport.backEnd();

	private static String message() {
		// Message text of the most recently shown alert dialog.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/** Clicks the latest dialog's confirm button and lets it run. */
	private static void confirm() {
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs work posted by the click, such as the dismiss, before the test goes on.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a row of the more menu and starts the screen it opens. */
	private static <T extends android.app.Activity> T open(MoreActivity m, int row, Class<T> screen) {
		m.findViewById(row).performClick();
		// The menu only queues an intent. Building from it runs the screen through setup, so it is
		// created, started, resumed and visible.
		return Robolectric.buildActivity(screen, shadowOf(m).getNextStartedActivity()).setup().get();
	}

	@Test
	public void feedbackIsKeptAndConfirmedOrAskedFor() {
		FeedbackActivity a = open(Robolectric.setupActivity(MoreActivity.class), R.id.chabai_feedback_rl, FeedbackActivity.class);
		// An empty suggestion is refused with a toast, and nothing is submitted.
		a.findViewById(R.id.feedback_commit_bt).performClick();
		assertEquals("请输入您的宝贵意见", ShadowToast.getTextOfLatestToast());

		a.suggestionEdit.setText("查询<很快>");
		// The counter shows the suggestion length over 200. "查询<很快>" counts as six characters,
		// angle brackets included.
		assertEquals("6/200", ((TextView) a.findViewById(R.id.feedback_input_tv)).getText().toString());
		a.contactEdit.setText("qq 12345");
		a.findViewById(R.id.feedback_commit_bt).performClick();
		// Submission happens behind the progress dialog, so the dialog closing marks that the
		// reply is in.
		TestSupport.waitFor(() -> !a.progressDialog.isShowing());
		assertEquals(a.getString(R.string.commit_feedback_success), message());
		// The back end stores each submission as a suggestion and contact pair. The last pair must
		// be this one, with the angle brackets kept as typed.
		assertArrayEquals(new String[] { "查询<很快>", "qq 12345" }, MoreApi.feedback.get(MoreApi.feedback.size() - 1));
		confirm();
		// Confirming the success dialog closes the feedback screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void updateCheckTellsNewestOrOffersTheAddress() {
		MoreActivity m = Robolectric.setupActivity(MoreActivity.class);
		m.findViewById(R.id.chabai_checkupdate_rl).performClick();
		TestSupport.waitFor(() -> !m.progressDialog.isShowing());
		// With the default local version the check reports that the app is up to date.
		assertEquals(m.getString(R.string.more_update_newest), message());

		// A lower local version makes the check offer V1.0.0. The finally block restores the
		// shared static so later tests see the usual version.
		AppConfig.appVersion = "0.9.5";
		try {
			m.findViewById(R.id.chabai_checkupdate_rl).performClick();
			TestSupport.waitFor(() -> !m.progressDialog.isShowing());
		} finally {
			AppConfig.appVersion = "1.0.0";
		}
		// The offer shows the new version and then its notes on the following line.
		assertTrue(message().startsWith("查查看 V1.0.0\n新增"));
		confirm();
		// Confirming the offer starts a view intent on the download address.
		Intent view = shadowOf(m).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(DOWNLOAD, view.getDataString());
	}

	@Test
	public void clearCacheEmptiesStoredHistoryAndImages() throws Exception {
		MoreActivity m = Robolectric.setupActivity(MoreActivity.class);
		// One parcel, one car and one image file are stored first, so the clear has something to
		// remove in each store.
		DbManager db = DbManager.getInstance(m);
		ExpressResponseBean parcel = new ExpressResponseBean();
		parcel.setExpressId("p1");
		db.save(parcel);
		CarBean car = new CarBean();
		car.setPlateNumber("京A12345");
		db.save(car);
		// Writes a 2x2 bitmap into the app's image directory, the directory the clear is expected
		// to empty.
		File image = new ImageStorage().saveBitmap(AppConfig.imageDirectory, "x_img.jpeg", Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
		assertTrue(image.exists());

		m.findViewById(R.id.chabai_clear_data_rl).performClick();
		// The clear asks for confirmation first. The done message appears only once clearing has
		// finished, which the wait relies on.
		confirm();
		TestSupport.waitFor(() -> m.getString(R.string.more_clear_done).equals(message()));
		assertTrue(db.findAll(ExpressResponseBean.class).isEmpty());
		assertTrue(db.findAll(CarBean.class).isEmpty());
		assertFalse(image.exists());
	}

	@Test
	public void aboutScreenQrCodeDecodesToTheDownloadAddress() throws Exception {
		MoreGyActivity g = open(Robolectric.setupActivity(MoreActivity.class), R.id.chabai_about_us_rl, MoreGyActivity.class);
		// The QR bitmap is taken straight from the ImageView's drawable, not from a rendered
		// screen.
		Bitmap qr = ((BitmapDrawable) ((ImageView) g.findViewById(R.id.share_code2d_iv)).getDrawable()).getBitmap();
		int w = qr.getWidth(), h = qr.getHeight();
		int[] px = new int[w * h];
		qr.getPixels(px, 0, w, 0, 0, w, h);
		for (int i = 0; i < px.length; i++) {
			px[i] = px[i] == Color.TRANSPARENT ? Color.WHITE : px[i]; // transparent shows the white background
		}
		// ZXing turns the ARGB pixels into luminance, binarizes them and reads the QR code. It
		// throws if no code is found, which fails the test.
		String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px)))).getText();
		assertEquals(DOWNLOAD, text);
	}

	/**
	 * Runs with Robolectric's native graphics, so the bitmaps drawn by the screens built here are
	 * rendered for real.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void shareSmsRateDisclaimerAndHelpRows() {
		MoreActivity m = Robolectric.setupActivity(MoreActivity.class);
		ShareActivity s = open(m, R.id.chabai_share_rl, ShareActivity.class);
		s.findViewById(R.id.share_sina_rl).performClick();
		Intent share = shadowOf(s).getNextStartedActivity();
		// The first share row opens the ShareAllGird screen, with the share text in the text
		// extra.
		assertEquals(ShareAllGird.class.getName(), share.getComponent().getClassName());
		assertEquals(s.getString(R.string.share_content), share.getStringExtra("text"));
		// Building the grid screen from that intent checks that it sets up without throwing.
		Robolectric.buildActivity(ShareAllGird.class, share).setup();
		s.findViewById(R.id.share_sms_rl).performClick();
		Intent sms = shadowOf(s).getNextStartedActivity();
		// SMS sharing sends to an empty smsto: address with the same share text as the body, so
		// the user picks the recipient.
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertEquals(s.getString(R.string.share_content), sms.getStringExtra("sms_body"));

		m.findViewById(R.id.chabai_comment_rl).performClick();
		// The rating row opens the market details page for the app's own package.
		assertEquals("market://details?id=com.torbebex.checkthat", shadowOf(m).getNextStartedActivity().getDataString());

		// The disclaimer and help screens are each checked by a phrase from one of their text
		// views.
		MoreMzActivity mz = open(m, R.id.chabai_disclaimer_rl, MoreMzActivity.class);
		assertTrue(((TextView) mz.findViewById(R.id.txt8)).getText().toString().contains("最终解释权"));
		MoreHelpActivity help = open(m, R.id.chabai_help_rl, MoreHelpActivity.class);
		assertTrue(((TextView) help.findViewById(R.id.txt14)).getText().toString().contains("清除缓存"));
	}
}
