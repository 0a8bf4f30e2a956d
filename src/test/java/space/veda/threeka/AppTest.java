/*
 * Robolectric tests for the app's resources and launcher. The first test resolves the launcher
 * activity from the package's launch intent and checks its manifest splash theme, the theme set at
 * runtime and the window background. The second test checks each R field against the name of the
 * resource it points to. The last two tests decode each raw and drawable resource whose field name
 * starts with node_modules_, reading through the shared Resources field.
 */
package space.veda.threeka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.util.TypedValue;
import java.awt.Font;
import java.io.InputStream;
import java.lang.reflect.Field;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void launcherOpensOnSplashThemeAndEndsOnAppTheme() throws Exception {
    Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage("space.veda.threeka");
    Class<? extends Activity> launcher =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
    // The manifest still lists the splash theme, so this shows that the activity's runtime theme
    // replaced it during setup.
    assertEquals(R.style.Theme_App_SplashScreen,
        activity.getPackageManager().getActivityInfo(launch.getComponent(), 0).theme);
    assertEquals(R.style.AppTheme, activity.getThemeResId());
    TypedValue background = new TypedValue();
    // Passing true follows references, so resourceId ends at the color behind windowBackground
    // rather than at a theme attribute.
    activity.getTheme().resolveAttribute(android.R.attr.windowBackground, background, true);
    assertEquals(R.color.app_background, background.resourceId);
  }

  @Test
  public void everyFieldOfRIsThatResource() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // Style names hold dots that R fields write as underscores, so the field
        // Theme_App_SplashScreen maps back to style/Theme.App.SplashScreen.
        String name = type == R.style.class ? field.getName().replace('_', '.') : field.getName();
        assertEquals("space.veda.threeka:" + type.getSimpleName() + "/" + name,
            res.getResourceName(field.getInt(null)));
      }
    }
  }

  @Test
  public void rawFontsAreRealFonts() throws Exception {
    for (Field field : R.raw.class.getFields()) {
      if (field.getName().startsWith("node_modules_")) {
        try (InputStream in = res.openRawResource(field.getInt(null))) {
          // createFont throws on data it cannot parse, and a positive glyph count rejects a font
          // with no glyphs.
          assertTrue(field.getName(), Font.createFont(Font.TRUETYPE_FONT, in).getNumGlyphs() > 0);
        }
      }
    }
  }

  @Test
  public void packageImagesDecode() throws Exception {
    for (Field field : R.drawable.class.getFields()) {
      if (field.getName().startsWith("node_modules_")) {
        try (InputStream in = res.openRawResource(field.getInt(null))) {
          // ImageIO.read returns null when no reader recognizes the bytes, so an image that cannot
          // be decoded fails here.
          assertNotNull(field.getName(), ImageIO.read(in));
        }
      }
    }
  }
}
