package app.misc;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

public final class DialogUtil {
	
	/**
	 * Helper method for setting up the DialogView.
	 * 
	 * @param dim_color background color of the window
	 * @param window dialog window
	 * @param theDialog dialog
	 * @param layout_id dialog layout id
	 * @param layout_collision_id id of the view to look up in the dialog
	 * @return the view with the given id
	 */
	public static View setupDialogView(int dim_color,
			Window window, Dialog theDialog, int layout_id, int layout_collision_id) {
		
		// The window background is set before the content so the dim color sits behind the layout.
		window.setBackgroundDrawable(new ColorDrawable(dim_color));
		theDialog.setContentView(layout_id);
		// Returns null if the layout holds no view with the given id.
		View View = theDialog.findViewById(layout_collision_id);
		return View;
	}
}
