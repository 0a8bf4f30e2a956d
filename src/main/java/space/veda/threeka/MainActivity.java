package space.veda.threeka;

import android.app.Activity;
import android.os.Bundle;

public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The splash screen is over once the app theme is set.
    setTheme(R.style.AppTheme);
    // Called after setTheme so the window is created with AppTheme.
    super.onCreate(savedInstanceState);
  }
}
