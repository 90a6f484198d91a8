package unnamed;

/**
 * Cell colours of the app grids; each keeps white text readable.
 */
public class ThemeColors
{

	public static final int[] colors = {0xFF1565C0, 0xFF2E7D32, 0xFFC62828, 0xFF6A1B9A, 0xFFEF6C00};
}
