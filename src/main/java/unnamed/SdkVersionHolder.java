/*
 * Reads Build.VERSION.SDK_INT by reflection once at class load. sdkInt stays null off Android, on
 * any reflection failure, or when the value is not a positive Integer.
 */
package unnamed;

public abstract class SdkVersionHolder {
	public static final Integer sdkInt;

	static {
		Integer value = null;
		try {
			Object fieldValue = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);

			if (fieldValue instanceof Integer) {
				value = (Integer) fieldValue;
			}
		} catch (Throwable e) {
			// Build.VERSION not available; the value stays null
		}
		sdkInt = value != null && value > 0 ? value : null;
	}
}
