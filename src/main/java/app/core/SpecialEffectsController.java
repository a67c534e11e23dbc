package app.core;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Queue of pending view operations for one container, with at most one Operation per fragment,
 * indexed in mFragmentOperations. mOperations is also the lock that guards both collections.
 */
public abstract class SpecialEffectsController {
  public final ViewGroup mContainer;
  public final ArrayList<Operation> mOperations = new ArrayList<>();
  public final HashMap<Fragment, Operation> mFragmentOperations = new HashMap<>();
  public boolean mPostponedChanges = false;
  public boolean mHasTransitioningFragment = false;

  public static class Operation {
    public final Fragment mFragment;
    public final CancellationSignal mSignal = new CancellationSignal();
    public final List<Runnable> mCompletionListeners = new ArrayList<>();

    public FinalState mFinalState;
    public LifecycleImpact mLifecycleImpact;

    /**
     * mSignal is the signal that completion listeners and getAwaitingCompletionLifecycleImpact
     * check. Cancelling the caller's signal reaches this operation only through that chaining.
     */
    public Operation(FinalState finalState,
              LifecycleImpact lifecycleImpact,
              Fragment fragment,
              CancellationSignal cancellationSignal) {
      mFinalState = finalState;
      mLifecycleImpact = lifecycleImpact;
      mFragment = fragment;
      // Cancelling the given signal also cancels this operation's own signal.
      cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
        @Override
        public void onCancel() {
          mSignal.cancel();
        }
      });
    }

    /**
     * Merges a new state into this Operation.
     */
    public final void applyState(FinalState finalState,
                          LifecycleImpact lifecycleImpact,
                          CancellationSignal ensureCompleteSignal) {
      // Merge rules: REMOVING always wins. ADDING only revives an operation headed for REMOVED.
      // NONE changes visibility but never undoes a removal. For example, hide then remove gives
      // REMOVED/REMOVING, and remove then show stays REMOVED.
      switch (lifecycleImpact) {
        case ADDING:
          if (mFinalState == FinalState.REMOVED) {
            // We're now becoming visible
            mFinalState = FinalState.VISIBLE;
            mLifecycleImpact = LifecycleImpact.ADDING;
          }
          break;
        case REMOVING:
          // We're now removing, no matter what state we were in before
          mFinalState = FinalState.REMOVED;
          mLifecycleImpact = LifecycleImpact.REMOVING;
          break;
        case NONE:
          // Only new finalState if we weren't previously REMOVED
          if (mFinalState != FinalState.REMOVED) {
            mFinalState = finalState;
          }
          break;
      }
      // Cancelling the supplied signal also cancels this operation's own signal.
      ensureCompleteSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
        @Override
        public void onCancel() {
          mSignal.cancel();
        }
      });
    }

    public final CancellationSignal getSignal() {
      return mSignal;
    }

    public FinalState getFinalState() {
      return mFinalState;
    }

    public final Fragment getFragment() {
      return mFragment;
    }

    public LifecycleImpact getLifecycleImpact() {
      return mLifecycleImpact;
    }

    public final void addCompletionListener(Runnable listener) {
      mCompletionListeners.add(listener);
    }

    /**
     * Runs the listeners added via {@link #addCompletionListener(Runnable)}.
     */
    public void runCompletionListeners() {
      // Listeners run in the order they were added.
      for (Runnable listener : mCompletionListeners) {
        listener.run();
      }
    }

    public enum LifecycleImpact {
      NONE,
      ADDING,
      REMOVING
    }

    public enum FinalState {
      REMOVED,
      VISIBLE,
      GONE,
      INVISIBLE;

      /**
       * Only the three View visibility constants are accepted; any other value throws. REMOVED is
       * never produced from a visibility.
       */
      public static FinalState fromVisibility(int visibility) {
        switch (visibility) {
          case View.VISIBLE:
            return VISIBLE;
          case View.INVISIBLE:
            return INVISIBLE;
          case View.GONE:
            return GONE;
          default:
            throw new IllegalArgumentException("Unknown visibility " + visibility);
        }
      }

      public static FinalState from(View view) {
        return fromVisibility(view.getVisibility());
      }

      /**
       * REMOVED detaches the view from its parent, if it has one, and leaves visibility untouched.
       * The other states only set visibility and keep the view attached.
       */
      public void applyState(View view) {
        switch (this) {
          case REMOVED:
            ViewGroup container = (ViewGroup) view.getParent();
            if (container != null) {
              container.removeView(view);
            }
            break;
          case VISIBLE:
            view.setVisibility(View.VISIBLE);
            break;
          case INVISIBLE:
            view.setVisibility(View.INVISIBLE);
            break;
          case GONE:
            view.setVisibility(View.GONE);
            break;
        }
      }
    }
  }

  public static class FragmentOperation extends Operation {
    public final FragmentStateManager mFragmentStateManager;

    public FragmentOperation(Operation.FinalState finalState,
                      Operation.LifecycleImpact lifecycleImpact,
                      FragmentStateManager fragmentStateManager,
                      CancellationSignal cancellationSignal) {
      super(finalState, lifecycleImpact, fragmentStateManager.getFragment(), cancellationSignal);
      mFragmentStateManager = fragmentStateManager;
    }

    @Override
    public void runCompletionListeners() {
      // Listeners run first, and only then is the fragment moved to its expected lifecycle state.
      super.runCompletionListeners();
      mFragmentStateManager.moveToExpectedState();
    }
  }

  public SpecialEffectsController(ViewGroup container) {
    mContainer = container;
  }

  /**
   * Returns the SpecialEffectsController for the ViewGroup {@code container}, using the
   * factory of the given FragmentManager if none is stored on the container yet.
   */
  public static SpecialEffectsController getOrCreate(ViewGroup container,
                                     FragmentManager fragmentManager) {
    SpecialEffectsControllerFactory factory = fragmentManager.F();
    return getOrCreate(container, factory);
  }

  /**
   * Returns the SpecialEffectsController stored in the tag of {@code container}, or creates one
   * with {@code factory} and stores it there.
   */
  public static SpecialEffectsController getOrCreate(final ViewGroup container,
                                              SpecialEffectsControllerFactory factory) {
    // The controller is cached in the container's view tag, so the factory is used only on the
    // first call for that container.
    final Object controllerTag = container.getTag(FragmentTagIds.special_effects_controller_view_tag);
    if (controllerTag instanceof SpecialEffectsController) {
      return (SpecialEffectsController) controllerTag;
    }
    SpecialEffectsController controller = factory.createController(container);
    container.setTag(FragmentTagIds.special_effects_controller_view_tag, controller);
    return controller;
  }

  public ViewGroup getContainer() {
    return mContainer;
  }

  /**
   * Enqueues an operation that adds the fragment, moving its View to {@code finalState}.
   */
  public void enqueueAdd(Operation.FinalState finalState,
      FragmentStateManager fragmentStateManager,
      CancellationSignal cancellationSignal) {
    enqueue(finalState, Operation.LifecycleImpact.ADDING, fragmentStateManager,
        cancellationSignal);
  }

  /**
   * Enqueues an operation that makes the fragment's View visible without affecting its lifecycle.
   */
  public void enqueueShow(FragmentStateManager fragmentStateManager,
      CancellationSignal cancellationSignal) {
    enqueue(Operation.FinalState.VISIBLE, Operation.LifecycleImpact.NONE, fragmentStateManager,
        cancellationSignal);
  }

  /**
   * Enqueues an operation that hides the fragment's View without affecting its lifecycle.
   */
  public void enqueueHide(FragmentStateManager fragmentStateManager,
      CancellationSignal cancellationSignal) {
    enqueue(Operation.FinalState.GONE, Operation.LifecycleImpact.NONE, fragmentStateManager,
        cancellationSignal);
  }

  /**
   * Enqueues an operation that removes the fragment's View.
   */
  public void enqueueRemove(FragmentStateManager fragmentStateManager,
      CancellationSignal cancellationSignal) {
    enqueue(Operation.FinalState.REMOVED, Operation.LifecycleImpact.REMOVING, fragmentStateManager,
        cancellationSignal);
  }

  /**
   * A signal that is already cancelled queues nothing. If the fragment already has a pending
   * operation, the request is merged into it. Otherwise a new FragmentOperation is appended with
   * its own effect signal.
   */
  public final void enqueue(Operation.FinalState finalState,
                       final Operation.LifecycleImpact lifecycleImpact,
                       final FragmentStateManager fragmentStateManager,
                       final CancellationSignal cancellationSignal) {
    // We first check if the Operation was canceled before entering the lock
    if (cancellationSignal.isCanceled()) {
      return;
    }
    synchronized (mOperations) {
      // This signal is used only when a new operation is created; the merge path discards it.
      final CancellationSignal effectCancellationSignal = new CancellationSignal();
      Operation operation = mFragmentOperations.get(fragmentStateManager.getFragment());
      if (operation != null) {
        // Merge the two operations
        operation.applyState(finalState, lifecycleImpact, cancellationSignal);
        return;
      }
      final FragmentOperation fragmentOperation =
          new FragmentOperation(finalState, lifecycleImpact, fragmentStateManager,
              effectCancellationSignal);
      mOperations.add(fragmentOperation);
      mFragmentOperations.put(fragmentOperation.getFragment(), fragmentOperation);
      // Cancelling the caller's signal drops the pending operation and cancels its effect.
      cancellationSignal.setOnCancelListener(new CancellationSignal.OnCancelListener() {
        @Override
        public void onCancel() {
          synchronized (mOperations) {
            mOperations.remove(fragmentOperation);
            mFragmentOperations.remove(fragmentOperation.getFragment());
            effectCancellationSignal.cancel();
          }
        }
      });
      // Completion removes the map entry only if the operation was not cancelled. On cancellation
      // the cancel listener, or forceCompleteAllOperations, handles the removal.
      fragmentOperation.addCompletionListener(new Runnable() {
        @Override
        public void run() {
          if (!fragmentOperation.getSignal().isCanceled()) {
            mFragmentOperations.remove(fragmentOperation.getFragment());
          }
        }
      });
    }
  }

  public void setPostponedChanges(boolean postponedChanges) {
    mPostponedChanges = postponedChanges;
  }

  /**
   * Updates whether the container has a transitioning fragment: the fragment of the last
   * operation that wants to become visible while its View is not visible yet.
   */
  public void updateHasTransitioningFragment() {
    synchronized (mOperations) {
      mHasTransitioningFragment = false;
      // The scan runs from the newest operation backwards, so only the most recently queued
      // operation that is waiting to become visible decides the flag.
      for (int index = mOperations.size() - 1; index >= 0; index--) {
        Operation operation = mOperations.get(index);
        Operation.FinalState currentState = Operation.FinalState.from(operation.getFragment().L);
        // If we request visibility and the View isn't visible yet, the operation is active
        if (operation.getFinalState() == Operation.FinalState.VISIBLE
            && currentState != Operation.FinalState.VISIBLE) {
          Fragment fragment = operation.getFragment();
          mHasTransitioningFragment = fragment.k0();
          break;
        }
      }
    }
  }

  /**
   * The flag is cleared first; otherwise executePendingOperations would return at once without
   * running anything.
   */
  public void flushPendingOperations() {
    if (mHasTransitioningFragment) {
      mHasTransitioningFragment = false;
      executePendingOperations();
    }
  }

  /**
   * mFragmentOperations is not cleared here. Its entries stay until completion or cancellation, so
   * getAwaitingCompletionLifecycleImpact still answers while execution is in progress.
   */
  public void executePendingOperations() {
    if (mHasTransitioningFragment) {
      // Do nothing if a Fragment is transitioning
      return;
    }
    synchronized (mOperations) {
      if (!mOperations.isEmpty()) {
        // The queue is passed as a copy so it can be cleared right after. The postponed flag is
        // used for one batch only.
        executeOperations(new ArrayList<>(mOperations), mPostponedChanges);
        mOperations.clear();
        mPostponedChanges = false;
      }
    }
  }

  /**
   * Returns null when the fragment has no operation or its operation's signal was cancelled.
   */
  public Operation.LifecycleImpact getAwaitingCompletionLifecycleImpact(FragmentStateManager
      fragmentStateManager) {
    Operation operation = mFragmentOperations.get(fragmentStateManager.getFragment());
    if (operation != null) {
      if (!operation.getSignal().isCanceled()) {
        return operation.getLifecycleImpact();
      }
    }
    return null;
  }

  /**
   * Ends all pending work immediately: cancels each operation's signal, applies its final state
   * to the fragment's View and runs its completion listeners.
   */
  public void forceCompleteAllOperations() {
    synchronized (mOperations) {
      // Iterates the map rather than mOperations, so operations already handed to
      // executeOperations are forced too. Cancelling before running listeners makes the completion
      // listener skip its map removal during this iteration.
      for (Operation operation : mFragmentOperations.values()) {
        operation.getSignal().cancel();
        operation.getFinalState().applyState(operation.getFragment().L);
        operation.runCompletionListeners();
      }
      mFragmentOperations.clear();
      mOperations.clear();
    }
  }

  /**
   * Executes all Operations.
   *
   * @param operations the Operations to execute
   * @param isPop whether to the execute the Operations as popping from the back stack
   */
  public abstract void executeOperations(List<Operation> operations, boolean isPop);
}
