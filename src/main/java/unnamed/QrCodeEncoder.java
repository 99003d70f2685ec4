/*
 * Renders a string as a 300 by 300 QR code bitmap with ZXing by copying the bit matrix into an
 * ARGB pixel array.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

public class QrCodeEncoder {
	
	public static Bitmap encodeQrCode(String code) {
		Bitmap bitmap = null;
		  try {
		   QRCodeWriter writer = new QRCodeWriter();
		    BitMatrix bitMatrix = writer.encode(code, BarcodeFormat.QR_CODE, 300, 300);
		    int w=bitMatrix.getWidth();
		    int h=bitMatrix.getHeight();
		    int[] pixels = new int[w*h];
		    for(int y=0;y<h;y++){
		    	for(int x=0;x<w;x++){
		    		// Unset cells keep the value 0, which in ARGB is fully transparent rather than
		    		// white.
		    		if(bitMatrix.get(x, y)){
		    			pixels[y*w+x] = Color.BLACK;
		    		}
		    	}
		    }
		    bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		    bitmap.setPixels(pixels, 0, w, 0, 0,w,h);

		  } catch (WriterException e) {
		    e.printStackTrace();
		  }
		  return bitmap;	
	}
	

}
