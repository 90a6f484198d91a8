/*
 * Task callback bound to a crop screen whose preparation step does nothing.
 */
package unnamed;

import favourite.apps.muslimframes.CropImage;

public class CropImageTask extends TaskCallbackBase
{

	final CropImage cropImage;

	public CropImageTask(CropImage ci)
	{
		cropImage = ci;
	}

	@Override
	public void onPrepare()
	{
	}
	
}
