/*
 * Bridges GalleryFinal's scroll pause hooks to Glide, pausing and resuming every request tied to
 * the listener's activity.
 */
package cn.com.elrotor.mobile.common.views.photo;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.bumptech.glide.Glide;

public class GlidePauseOnScrollListener extends PauseOnScrollListener {

	public GlidePauseOnScrollListener(boolean pauseOnScroll, boolean pauseOnFling){
		super(pauseOnScroll,pauseOnFling);
	}

	@Override
	public void resume() {
		Glide.with(getActivity()).resumeRequests();
	}

	@Override
	public void pause() {
		Glide.with(getActivity()).pauseRequests();
	}
}
