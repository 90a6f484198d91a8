/*
 * Drag state of a crop window; Grow makes CropWindow draw resize handles.
 */
package unnamed;

public enum CropMode
{
	None, Move, Grow
}
