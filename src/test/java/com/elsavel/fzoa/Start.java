package com.elsavel.fzoa;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertTrue;

/**
 * The start: starts the OA server stand-in, launches the launcher activity from the manifest under
 * Robolectric, prints what the screen shows and draws it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends OaTest {

	@Test
	public void start() throws Exception {
		Activity activity = launch();
		View decor = activity.getWindow().getDecorView();
		String shown = texts(decor);
		System.out.println("== " + activity.getClass().getName() + "\n" + shown);
		// The exact 480x800 size matches the bitmap below, since drawing needs a measured and
		// laid-out tree.
		decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		decor.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		decor.draw(new Canvas(bitmap));
		File png = new File("target/start.png");
		// target must already exist, because FileOutputStream does not create folders.
		try (FileOutputStream out = new FileOutputStream(png)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("== " + png.getAbsolutePath());
		// This only checks that some text is shown. The drawn picture is not compared.
		assertTrue(shown.length() > 0);
	}
}
