/*
 * Reads and writes bitmaps and files relative to the external storage root, which each instance
 * fixes at construction. saveBitmap calls ensureDirectory and then createFile before compressing
 * the bitmap, and HttpClientUtil uses isStorageMounted, fileExists and deleteFile around it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageStorage {

	private String rootPath;
	
	public ImageStorage() {
		// rootPath ends in a separator, so callers append relative paths such as
		// "chabai/images/x.jpeg" directly.
		rootPath = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"/";
	}

	/**
	 * Takes an absolute path and returns null if opening or reading fails, or if the bytes cannot
	 * be decoded.
	 */
	public static Bitmap loadBitmapFromPath( String pathName ) {
		Bitmap bitmap = null;
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(pathName);
			bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;	
	}
	
	public Bitmap loadBitmap(String path,String imgName) {
		return loadBitmapFromPath(rootPath + path+imgName);
	}
	
	public File createFile(String fileName) throws IOException {
		File file = new File(rootPath + fileName);
		file.createNewFile();
		return file;
	}
	
	public File saveBitmap( String path, String imgName,Bitmap bitmap) {
		File file = null;
		try {
			ensureDirectory(path);
			// path must end with "/" because it is joined directly to imgName.
			file = createFile(path +imgName);
			BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
			// Writes JPEG at quality 80. On any exception the error is printed and the file is
			// still returned, and it is null only if createFile threw.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
			bos.flush();
			bos.close();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return file;
	}
	
	public boolean isStorageMounted() {
		String sdStatus = Environment.getExternalStorageState();
		if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
			return false;
		} else {
			return true;
		}
	}
	
	/**
	 * Creates missing directories one level at a time. For "chabai/images/" it makes rootPath +
	 * "chabai/" and then rootPath + "chabai/images/", skipping empty parts from doubled or leading
	 * slashes. A name without "/" creates nothing and returns the root.
	 */
	public File ensureDirectory(String dirName) {
		File dir = new File(rootPath);
		if (dirName.indexOf("/") > -1) {
			String nextPath = rootPath;
			String[] parts = dirName.split("/");
			for (int i=0; i< parts.length; i++) {
				if (parts[i] == null || "".equals(parts[i])) {
					continue;
				}
				nextPath += parts[i] + "/";
				dir = new File(nextPath);
				if (!dir.exists()) {
					dir.mkdir();
				}
			}
		}
		return dir;
	}
	
	public boolean fileExists(String fileName) {
		return new File(rootPath+fileName).exists();
	}
	
	public void deleteFile(String fileName) {
		File file = new File(rootPath+fileName);
		// Only regular files are deleted; a missing path or a directory is left alone.
		if(file.exists()) {
			if(file.isFile())
				file.delete();
			
		}
	}
	


	
}
