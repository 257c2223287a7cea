package app.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.animemusic.nightcore.anime.R;

public final class FragmentUtilsKt {
    /**
     * Returns the scope stored on the view model under JOB_KEY, and creates and stores one on
     * first use.
     */
    public static final d.a.a0 getViewModelScope(f.t.b0 viewModel) {
        d.a.a0 scope = (d.a.a0) viewModel.a("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
        if (scope != null) {
            return scope;
        }
        d.a.q job = b.g.b.c.a.b(null, 1);
        d.a.y dispatcher = d.a.g0.a;
        d.a.h1 mainDispatcher = d.a.a.n.b_4.r0();
        h.o.f_2 coroutineContext = h.o.f_2.a.a_2.d((d.a.e1) job, mainDispatcher);
        // Stored under the same key string the lookup reads; if the two differ, every call builds
        // a new scope.
        Object tagged = viewModel.c("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY", new f.t.c(coroutineContext));
        return (d.a.a0) tagged;
    }

    /**
     * Order of choice: nothing while the container has a layout transition, then the fragment's
     * own Animation, then its Animator, then the nextAnim resource. Returns null when none
     * applies.
     */
    public static f.q.q1.u loadAnimation(Context context, f.q.q1.m fragment, boolean enter, boolean isPop) {
        f.q.q1.m.c animationInfo = fragment.V;
        int successfulLoad = 0;
        int transition = animationInfo == null ? 0 : animationInfo.h;
        int nextAnim;
        if (isPop) {
            nextAnim = enter ? fragment.q() : fragment.r();
        } else {
            nextAnim = enter ? fragment.g() : fragment.j();
        }
        fragment.p0(0, 0, 0, 0);
        ViewGroup viewGroup = fragment.R;
        if (viewGroup != null && viewGroup.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.R.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        ViewGroup container = fragment.R;
        if (container != null && container.getLayoutTransition() != null) {
            return null;
        }
        Animation onCreateAnimation = fragment.K();
        if (onCreateAnimation != null) {
            return new f.q.q1.u(onCreateAnimation);
        }
        Animator onCreateAnimator = fragment.L();
        if (onCreateAnimator != null) {
            return new f.q.q1.u(onCreateAnimator);
        }
        // Falls back to the default animator for the fragment transition
        if (nextAnim == 0 && transition != 0) {
            // 4097 picks the open animators, 4099 fade and 8194 close; any other nonzero
            // transition sets nextAnim to -1.
            if (transition == 4097) {
                nextAnim = enter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
            } else if (transition != 4099) {
                nextAnim = transition != 8194 ? -1 : enter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
            } else {
                nextAnim = enter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
            }
        }
        if (nextAnim != 0) {
            // A resource of type anim is tried as an Animation first; any other type goes straight
            // to AnimatorInflater.
            boolean isAnimResource = "anim".equals(context.getResources().getResourceTypeName(nextAnim));
            if (isAnimResource) {
                try {
                    Animation loadAnimation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (loadAnimation != null) {
                        return new f.q.q1.u(loadAnimation);
                    }
                    // Reached when the anim resource loads as null; this skips the Animator
                    // attempt.
                    successfulLoad = 1;
                } catch (Resources.NotFoundException notFound) {
                    throw notFound;
                } catch (RuntimeException ignored) {
                }
            }
            if (successfulLoad == 0) {
                try {
                    Animator loadAnimator = AnimatorInflater.loadAnimator(context, nextAnim);
                    if (loadAnimator != null) {
                        return new f.q.q1.u(loadAnimator);
                    }
                } catch (RuntimeException exception) {
                    // An anim resource that failed both ways rethrows; other types get one last
                    // try as an Animation.
                    if (isAnimResource) {
                        throw exception;
                    }
                    Animation fallbackAnimation = AnimationUtils.loadAnimation(context, nextAnim);
                    if (fallbackAnimation != null) {
                        return new f.q.q1.u(fallbackAnimation);
                    }
                }
            }
        }
        return null;
    }
}
