/*
 * Robolectric tests that check the app's resources against the generated R class. The manifest's
 * label, theme and icon must match R entries, and every field of every nested R class must map
 * back to its own type and name and load through the Resources call for that type.
 */
package ai.peltefen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import java.io.InputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
  private final Application app = RuntimeEnvironment.getApplication();
  private final Resources res = app.getResources();

  @Test
  public void applicationTakesItsLabelThemeAndIconFromR() {
    ApplicationInfo info = app.getApplicationInfo();
    assertEquals(res.getString(R.string.app_name), info.loadLabel(app.getPackageManager()).toString());
    assertEquals(R.style.AppTheme, info.theme);
    assertEquals(R.mipmap.ic_launcher, info.icon);
  }

  @Test
  public void everyIdInRLoadsAsItsTypeUnderItsOwnName() throws Exception {
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (Field field : type.getDeclaredFields()) {
        // The R fields are static, so the null receiver reads the id.
        int id = field.getInt(null);
        String name = type.getSimpleName() + "/" + field.getName();
        // The package prefix must be stripped before dots become underscores, or it would survive
        // as "ai_peltefen:". For example, "ai.peltefen:style/A.B" becomes "style/A_B", the R field
        // name.
        assertEquals(name, res.getResourceName(id).replace("ai.peltefen:", "").replace('.', '_'));
        // Loading is the check itself: an id that doesn't load as its type throws, and any
        // unlisted R class fails in the default branch.
        switch (type.getSimpleName()) {
          case "string": assertNotNull(name, res.getString(id)); break;
          case "integer": res.getInteger(id); break;
          case "color": res.getColor(id, null); break;
          case "mipmap": case "drawable": assertNotNull(name, res.getDrawable(id, null)); break;
          case "raw": try (InputStream in = res.openRawResource(id)) { assertNotNull(name, in); } break;
          case "xml": try (XmlResourceParser xml = res.getXml(id)) { assertNotNull(name, xml); } break;
          case "style": res.newTheme().applyStyle(id, true); break;
          default: throw new AssertionError("unexpected type " + name);
        }
      }
    }
  }
}
