/*
 * Pauses Glide requests for the listener's activity while the gallery list scrolls or flings, and
 * resumes them afterwards. The two flags go to PauseOnScrollListener, which decides when pause and
 * resume are called.
 */
package com.project.zz_applibrary.util;

import cn.finalteam.galleryfinal.PauseOnScrollListener;

import com.bumptech.glide.Glide;

public class AL_GlidePauseOnScrollListener extends PauseOnScrollListener {

    public AL_GlidePauseOnScrollListener(boolean pauseOnScroll,boolean pauseOnFling) {
        super(pauseOnScroll,pauseOnFling);
    }

    @Override
    public void pause() {
        // Only requests made through Glide.with for this activity are paused.
        Glide.with(this.getActivity()).pauseRequests();
    }

    @Override
    public void resume() {
        Glide.with(this.getActivity()).resumeRequests();
    }
}
