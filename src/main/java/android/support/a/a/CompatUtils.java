/*
 * Gathers unrelated static helpers, plus a small instance part that forwards getView to the host
 * passed to its constructor. The Android part builds and prunes transition target lists by walking
 * view trees, and converts notification action data into platform actions, remote inputs, bundles
 * and messaging styles. The game part covers block grid adjacency and random block spawning by
 * play time, cloth handling on a Spine skeleton, scene2d actions and edge positions, RGB/HSV
 * conversions, rectangle side detection, point parsing and UI style builders. The cloth methods
 * share the static petState and skeleton fields, so setPet must run before any of them.
 */
package android.support.a.a;

import android.app.Notification;
import android.app.RemoteInput;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton.ImageButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.esotericsoftware.spine.Skeleton;
import com.dalbelia.kimmo.KimmoGame;
import com.dalbelia.kimmo.gameplay.objects.Block;
import com.dalbelia.kimmo.gameplay.objects.BlockType;
import com.dalbelia.kimmo.pet.PetBase;
import com.dalbelia.kimmo.proguard.enums.ClothType;
import com.dalbelia.kimmo.proguard.enums.IntersectionSide;
import com.dalbelia.kimmo.proguard.enums.PotionType;
import com.dalbelia.kimmo.proguard.state.ClothState;
import com.dalbelia.kimmo.proguard.state.PetState;
import com.dalbelia.kimmo.resources.FontManager;
import com.dalbelia.kimmo.resources.TextureManager;
import com.dalbelia.kimmo.ui.cloth.color.ClothColor;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CompatUtils implements ax {
	final r host;
	/**
	 * The owner argument is not kept; only host is stored, and getView reads from it.
	 */
	CompatUtils(f owner, r host) {
		super();
		this.host = host;
	}
	
	@Override
	public View getView() {
		return host.getView();
	}

	/**
	 * Returns null for a null argument; otherwise returns the clone, so later target changes go to
	 * the copy rather than to the transition passed in.
	 */
	public static Object cloneTransition(Object transitionObj) {
        Transition transition = (Transition) transitionObj;
        if (transition != null) {
            transition = transition.clone();
        }
        return transition;
    }

    /**
     * Fills targetViews in place, so its contents after the call are the transition's targets.
     * Returns null when no captured view is left once the named views are removed. Otherwise it
     * returns the transition with all of them added as targets.
     */
    public static Object captureExitingViews(Object transitionObj, View root, ArrayList<View> targetViews, Map<String, View> namedViews, View namedTarget) {
        Transition transition = (Transition) transitionObj;
        if (transition != null) {
            captureTransitioningViews(targetViews, root);
            if (namedViews != null) {
                targetViews.removeAll(namedViews.values());
            }
            if (targetViews.isEmpty()) {
                transition = null;
            } else {
                // namedTarget is appended only after the emptiness check, so on its own it never
                // keeps the transition from being dropped.
                targetViews.add(namedTarget);
                addTargets(transition, targetViews);
            }
        }
        return transition;
    }

    public static void excludeTarget(Object transitionObj, View view, boolean exclude) {
        ((Transition) transitionObj).excludeTarget(view, exclude);
    }

    /**
     * The rectangle is fixed at call time from the view's screen position; e.g. a 100x50 view at
     * (10, 20) gives (10, 20, 110, 70). Later moves of the view do not change what is passed to
     * as.
     */
    public static void setEpicenter(Object transitionObj, View enteringView) {
        Transition transition = (Transition) transitionObj;
        final Rect epicenter = new Rect();
        final int[] loc = new int[2];
        enteringView.getLocationOnScreen(loc);
        epicenter.set(loc[0], loc[1], loc[0] + enteringView.getWidth(), loc[1] + enteringView.getHeight());
        transition.setEpicenterCallback(new as(epicenter));
    }

    /**
     * Sets the exclude flag on givenTransition for every view in targetViews. Nothing happens when
     * givenTransition is null, and nothing happens when trans is null either, because count is
     * then forced to 0; trans is only tested, never changed.
     */
    private static void excludeViews(Transition givenTransition, Transition trans, ArrayList<View> targetViews, boolean exclude) {
        Transition transition = givenTransition;
        if (transition != null) {
            int count = trans == null ? 0 : targetViews.size();
            for (int i = 0; i < count; i++) {
                transition.excludeTarget(targetViews.get(i), exclude);
            }
        }
    }

    /**
     * The exit transition is only the non-null gate from excludeViews, so with a null exit
     * transition neither the enter nor the shared transition is changed.
     */
    public static void excludeSharedElementViews(Object enterTransitionObj, Object sharedTransitionObj, Object exitTransitionObj, ArrayList<View> remove, boolean exclude) {
        Transition enterTransition = (Transition) enterTransitionObj;
        Transition sharedTransition = (Transition) sharedTransitionObj;
        Transition exitTransition = (Transition) exitTransitionObj;
        excludeViews(enterTransition, exitTransition, remove, exclude);
        excludeViews(sharedTransition, exitTransition, remove, exclude);
    }

    /**
     * Order matters: exiting views are excluded from the enter transition first. The enter
     * transition then gets nonExistentView as a target, and the shared transition gets its targets
     * from setSharedElementTargets. Only after that are those same targets excluded from the enter
     * and exit transitions, before the pre-draw listener and epicenter callback are attached.
     */
    public static void addTransitionTargets(Object enterTransitionObj, Object sharedTransitionObj, Object exitTransitionObj, View container, ax selfSource, View nonExistentView, aw callback, Map<String, String> nameOverrides, ArrayList<View> enteringViews, ArrayList<View> exitingViews, Map<String, View> namedViews, Map<String, View> renamedViews, ArrayList<View> sharedElementTargets) {
        Transition enterTransition = (Transition) enterTransitionObj;
        Transition exitTransition = (Transition) exitTransitionObj;
        Transition sharedElementTransition = (Transition) sharedTransitionObj;
        excludeViews(enterTransition, exitTransition, exitingViews, true);
        // When both the enter and shared transitions are null, no target is added and no pre-draw
        // listener or epicenter callback is registered.
        if (enterTransition != null || sharedElementTransition != null) {
            if (enterTransition != null) {
                enterTransition.addTarget(nonExistentView);
            }
            if (sharedElementTransition != null) {
                setSharedElementTargets(sharedElementTransition, nonExistentView, namedViews, sharedElementTargets);
                // sharedElementTargets now holds the named views plus nonExistentView, which
                // setSharedElementTargets appended. They are excluded here with the shared
                // transition as the gate, so they animate only under the shared transition.
                excludeViews(enterTransition, sharedElementTransition, sharedElementTargets, true);
                excludeViews(exitTransition, sharedElementTransition, sharedElementTargets, true);
            }
            container.getViewTreeObserver().addOnPreDrawListener(new at(container, enterTransition, nonExistentView, selfSource, nameOverrides, renamedViews, enteringViews, exitTransition));
            if (enterTransition != null) {
                enterTransition.setEpicenterCallback(new au(callback));
            }
        }
    }

    /**
     * Replaces sharedElementTargets with the views from currentViews, then clears and refills the
     * list returned by getTargets with those views and all their descendants. Last, it appends
     * mContainer and passes the list to addTargets. Because overallTransition is a set, addTargets
     * sets targets on its child transitions, and only on children that have none yet.
     */
    public static void setSharedElementTargets(Object overallTransitionObj, View mContainer, Map<String, View> currentViews, ArrayList<View> sharedElementTargets) {
        TransitionSet overallTransition = (TransitionSet) overallTransitionObj;
        sharedElementTargets.clear();
        sharedElementTargets.addAll(currentViews.values());
        List<View> sharedElementTransitions = overallTransition.getTargets();
        sharedElementTransitions.clear();
        int count = sharedElementTargets.size();
        for (int i = 0; i < count; i++) {
            View view = sharedElementTargets.get(i);
            int numViews = sharedElementTransitions.size();
            if (!containedBeforeIndex(sharedElementTransitions, view, numViews)) {
                sharedElementTransitions.add(view);
                // j runs up to the list's current size, which grows as children are added, so
                // grandchildren are reached too. For example, V with children A and B, where A
                // holds C, yields V, A, B, C.
                for (int j = numViews; j < sharedElementTransitions.size(); j++) {
                    View viewToAdd = sharedElementTransitions.get(j);
                    if (viewToAdd instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) viewToAdd;
                        int numChildren = viewGroup.getChildCount();
                        for (int k = 0; k < numChildren; k++) {
                            View child = viewGroup.getChildAt(k);
                            if (!containedBeforeIndex(sharedElementTransitions, child, numViews)) {
                                sharedElementTransitions.add(child);
                            }
                        }
                    }
                }
            }
        }
        sharedElementTargets.add(mContainer);
        addTargets(overallTransition, sharedElementTargets);
    }

    /**
     * Compares by identity and looks only at the first max entries. Views added during the current
     * pass are therefore not checked against each other.
     */
    private static boolean containedBeforeIndex(List<View> views, View testView, int max) {
        for (int v = 0; v < max; v++) {
            if (views.get(v) == testView) {
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the tree depth first and appends to views without clearing it. A view that is not
     * VISIBLE is skipped together with its whole subtree. A ViewGroup flagged as a transition
     * group is added as one unit and its children are not visited.
     */
    private static void captureTransitioningViews(ArrayList<View> views, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (viewGroup.isTransitionGroup()) {
                    views.add(view);
                } else {
                    int count = viewGroup.getChildCount();
                    for (int i = 0; i < count; i++) {
                        captureTransitioningViews(views, viewGroup.getChildAt(i));
                    }
                }
            } else {
                views.add(view);
            }
        }
    }

    /**
     * Unlike captureTransitioningViews, a named ViewGroup is both recorded and descended into.
     * When two visible views share a transition name, the one visited later in depth-first order
     * replaces the earlier entry.
     */
    public static void findNamedViews(Map<String, View> map, View view) {
        if (view.getVisibility() == View.VISIBLE) {
            String name = view.getTransitionName();
            if (name != null) {
                map.put(name, view);
            }
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int count = viewGroup.getChildCount();
                for (int i = 0; i < count; i++) {
                    findNamedViews(map, viewGroup.getChildAt(i));
                }
            }
        }
    }

    /**
     * Undoes addTargets. In a set it recurses into each child. A plain transition loses the views
     * only when its target list has exactly as many entries as views and contains all of them. For
     * example, targets [a, b] with views [a, b] are removed, while targets [a, b, c] are left
     * untouched.
     */
    public static void removeTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int count = set.getTransitionCount();
            for (int i = 0; i < count; i++) {
                removeTargets(set.getTransitionAt(i), views);
            }
        } else if (!hasSimpleTarget(transition)) {
            List<View> targets = transition.getTargets();
            if (targets != null && targets.size() == views.size() && targets.containsAll(views)) {
                for (int i = views.size() - 1; i >= 0; i--) {
                    transition.removeTarget(views.get(i));
                }
            }
        }
    }

    /**
     * Recurses into sets and adds the views only to leaf transitions that have no id, name, type
     * or view targets. This keeps any targeting a transition already has.
     */
    public static void addTargets(Object transitionObj, ArrayList<View> views) {
        Transition transition = (Transition) transitionObj;
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            int count = set.getTransitionCount();
            for (int i = 0; i < count; i++) {
                addTargets(set.getTransitionAt(i), views);
            }
        } else if (!hasSimpleTarget(transition) && isNullOrEmpty(transition.getTargets())) {
            int count = views.size();
            for (int i = 0; i < count; i++) {
                transition.addTarget(views.get(i));
            }
        }
    }

    /**
     * True when any of the id, name or type target lists is non-empty; view targets are not part
     * of this test.
     */
    private static boolean hasSimpleTarget(Transition transition) {
        return (isNullOrEmpty(transition.getTargetIds()) && isNullOrEmpty(transition.getTargetNames()) && isNullOrEmpty(transition.getTargetTypes())) ? false : true;
    }

    private static boolean isNullOrEmpty(List list) {
        return list == null || list.isEmpty();
    }

    /**
     * Package-level entry point to captureTransitioningViews; it appends to list in the same way.
     */
    static void captureViews(ArrayList list, View view) {
        captureTransitioningViews(list, view);
    }

    static void excludeViewList(Transition transition, Transition trans, ArrayList list, boolean exclude) {
        excludeViews(transition, trans, list, exclude);
    }

    /**
     * Builds a platform action from actionSpec's W, getTitle and X values and attaches its remote
     * inputs, if there are any. The extras are copied into a new Bundle before the
     * allowGeneratedReplies flag is set, so the flag goes into the copy and actionSpec's own
     * bundle keeps its keys.
     */
    public static void addAction(Notification.Builder builder, ca actionSpec) {
    	Notification.Action.Builder actionBuilder = new Notification.Action.Builder(actionSpec.W(), actionSpec.getTitle(), actionSpec.X());
    	if (actionSpec.Z() != null) {
			RemoteInput[] remoteInputs = toRemoteInputs(actionSpec.Z());
			for (RemoteInput remoteInput : remoteInputs) {
				actionBuilder.addRemoteInput(remoteInput);
			}
		}
    	Bundle bundle = actionSpec.getExtras() != null ? new Bundle(actionSpec.getExtras()) : new Bundle();
    	bundle.putBoolean("android.support.allowGeneratedReplies", actionSpec.Y());
    	actionBuilder.addExtras(bundle);
    	builder.addAction(actionBuilder.build());
    }
    /**
     * The lists are read in parallel by index, and the size of texts sets the count. Every other
     * list must have at least that many entries. A null MIME type at an index skips setData for
     * that message. The finished style is attached through setBuilder on the value that U()
     * returns.
     */
    public static void addMessagingStyle(bd notificationSource, CharSequence userDisplayName, CharSequence conversationTitle, List<CharSequence> texts, List<Long> timestamps, List<CharSequence> senders, List<String> dataMimeTypes, List<Uri> dataUris) {
        Notification.MessagingStyle style = new Notification.MessagingStyle(userDisplayName).setConversationTitle(conversationTitle);
        for (int i = 0; i < texts.size(); i++) {
            Notification.MessagingStyle.Message message = new Notification.MessagingStyle.Message(texts.get(i), timestamps.get(i).longValue(), senders.get(i));
            if (dataMimeTypes.get(i) != null) {
                message.setData(dataMimeTypes.get(i), dataUris.get(i));
            }
            style.addMessage(message);
        }
        style.setBuilder(notificationSource.U());
    }

    /**
     * Null input gives null output. Otherwise there is one RemoteInput per entry, in the same
     * order, each carrying that entry's key, label, choices, free-form flag and extras.
     */
    static RemoteInput[] toRemoteInputs(ck[] remoteInputBundles) {
        if (remoteInputBundles == null) {
            return null;
        }
        RemoteInput[] remoteInputs = new RemoteInput[remoteInputBundles.length];
        for (int i = 0; i < remoteInputBundles.length; i++) {
            ck remoteInputBundle = remoteInputBundles[i];
            remoteInputs[i] = new RemoteInput.Builder(remoteInputBundle.getResultKey()).setLabel(remoteInputBundle.getLabel()).setChoices(remoteInputBundle.getChoices()).setAllowFreeFormInput(remoteInputBundle.getAllowFreeFormInput()).addExtras(remoteInputBundle.getExtras()).build();
        }
        return remoteInputs;
    }

    /**
     * Same null rule and order as toRemoteInputs, but each entry is stored as a Bundle under fixed
     * string keys.
     */
    static Bundle[] toBundles(ck[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        }
        Bundle[] remoteInputBundles = new Bundle[remoteInputs.length];
        for (int i = 0; i < remoteInputs.length; i++) {
            ck remoteInput = remoteInputs[i];
            Bundle remoteInputBundle = new Bundle();
            remoteInputBundle.putString("resultKey", remoteInput.getResultKey());
            remoteInputBundle.putCharSequence("label", remoteInput.getLabel());
            remoteInputBundle.putCharSequenceArray("choices", remoteInput.getChoices());
            remoteInputBundle.putBoolean("allowFreeFormInput", remoteInput.getAllowFreeFormInput());
            remoteInputBundle.putBundle("extras", remoteInput.getExtras());
            remoteInputBundles[i] = remoteInputBundle;
        }
        return remoteInputBundles;
    }

    /**
     * API level 24 is Android 7.0.
     */
    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= 24;
    }

	/**
	 * Appends the simple class name, then '{' and the identity hash in hex. Anonymous classes have
	 * an empty simple name, so the text after the last dot of the full name is used instead; e.g.
	 * a.b.Outer$1 gives Outer$1. Nothing is appended after the hash.
	 */
	public static void buildShortClassTag(Object object,
			StringBuilder sb) {
		if (object == null) {
            sb.append("null");
        } else {
        	String name = object.getClass().getSimpleName();
        	
        	if(name == null || name.length() <= 0){
	            name = object.getClass().getName();
	            final int end = name.lastIndexOf('.');
	            if (end > 0) {
	                name = name.substring(end + 1);
	            }
        	}

            sb.append(name);
            sb.append('{');
            sb.append(Integer.toHexString(System.identityHashCode(object)));
        }
	}
	
	/**
     * Generates a new 2048-bit RSA public/private key pair.
     */
    public static KeyPair generateRsaKeyPair() {
        // Every Java platform is required to provide RSA key generation, so a missing algorithm is
        // rethrown as an AssertionError rather than declared.
        KeyPairGenerator generator;
		try {
			generator = KeyPairGenerator.getInstance("RSA");
	        generator.initialize(2048);
	        return generator.generateKeyPair();
		} catch (NoSuchAlgorithmException e) {
			throw new AssertionError(e);
		}
    }
    
    // Neighbour checks between two blocks of the grid
    public static boolean isLeftOf(Block leftBlock, Block rightBlock) {
		// Uses exact float equality, so the blocks must sit exactly on shared coordinates. For
		// example, a block at x 0 with width 64 is left of one at x 64 on the same y.
		return leftBlock.getX() == rightBlock.getX() - leftBlock.getWidth() && leftBlock.getY() == rightBlock.getY();
	}
	public static boolean isRightOf(Block rightBlock, Block leftBlock) {
    	// The width here comes from the second argument, whereas isLeftOf uses the first
    	// argument's width.
    	return rightBlock.getX() == leftBlock.getX() + leftBlock.getWidth() && rightBlock.getY() == leftBlock.getY();
	}
	public static boolean isAbove(Block topBlock, Block bottomBlock) {
		// y grows upward: the top block's y must equal the bottom block's y plus the bottom
		// block's height, with the same x.
		return topBlock.getX() == bottomBlock.getX() && topBlock.getY() == bottomBlock.getY() + bottomBlock.getHeight();
	}
	public static boolean isAboveLeft(Block topLeftBlock, Block bottomRightBlock) {
		// Combines the isLeftOf horizontal test with the isAbove vertical test, so it takes the
		// width from the upper block and the height from the lower one.
		return topLeftBlock.getX() == bottomRightBlock.getX() - topLeftBlock.getWidth() && topLeftBlock.getY() == bottomRightBlock.getY() + bottomRightBlock.getHeight();
	}
	public static boolean isAboveRight(Block topRightBlock, Block bottomLeftBlock) {
		return topRightBlock.getX() == bottomLeftBlock.getX() + bottomLeftBlock.getWidth() && topRightBlock.getY() == bottomLeftBlock.getY() + bottomLeftBlock.getHeight();
	}
	public static boolean isBelowLeft(Block bottomLeftBlock, Block topRightBlock) {
		// The vertical test here uses the first block's own height, while isAbove, isAboveLeft and
		// isAboveRight use the lower block's height; blocks of equal size make the two agree.
		return bottomLeftBlock.getX() == topRightBlock.getX() - bottomLeftBlock.getWidth() && bottomLeftBlock.getY() == topRightBlock.getY() - bottomLeftBlock.getHeight();
	}
	public static boolean isBelowRight(Block bottomRightBlock, Block topLeftBlock) {
		return bottomRightBlock.getX() == topLeftBlock.getX() + topLeftBlock.getWidth() && bottomRightBlock.getY() == topLeftBlock.getY() - bottomRightBlock.getHeight();
	}
	
	// Seconds between new rows by play time: fewer as play goes on
	public static float rowInterval(float playTime) {
		// The bands are below 30 → 8, 30–60 → 7, 60–90 → 6, and 90 or more → 3; e.g. 75 gives 6. A
		// NaN play time fails every comparison and gets 3.
		float multiplier = 0;
		
		if (playTime < 30) {
			multiplier = 8f;
		} else if (playTime >= 30 && playTime < 60) {
			multiplier = 7f;
		} else if (playTime >= 60 && playTime < 90) {
			multiplier = 6f;
		} else {
			multiplier = 3f;
		}
		
		return multiplier;
	}
	
	private static int roll;
	
	// Picks a new block; special kinds unlock as play goes on, explosive ones only once per list
	public static Block randomBlock(Array<Block> blockList, float playTime) {
		Block tile = null;
		
		if (playTime < 30) {
			// roll is a static field shared by all calls and overwritten on each draw.
			roll = MathUtils.random(0, 100);
			// MathUtils.random(0, 100) includes both ends, so there are 101 outcomes, and rolls
			// 0–4 give COIN.
			if (roll < 5) {
				tile = new Block(BlockType.COIN);
			}  else {
				tile = new Block(BlockType.NORMAL);
			}
		} else if (playTime >= 30 && playTime < 60) {
			roll = MathUtils.random(0, 100);
			if (roll < 5) {
				tile = new Block(BlockType.COIN);
			} else if (roll > 5 && roll < 10) {
				tile = new Block(BlockType.MORE_HP_x2);
			} else {
				tile = new Block(BlockType.NORMAL);
			}
		} else if (playTime >= 60 && playTime < 90) {
			roll = MathUtils.random(0, 100);
			if (roll < 5) {
				tile = new Block(BlockType.COIN);
			} else if (roll > 5 && roll < 10) {
				tile = new Block(BlockType.MORE_HP_x2);
			} else if (roll > 10 && roll < 20) {
				if (!containsType(blockList, BlockType.EXPLODE_AROUND)) tile = new Block(BlockType.EXPLODE_AROUND);
				else tile = new Block(BlockType.NORMAL);
			} else {
				tile = new Block(BlockType.NORMAL);
			}
		} else {
			roll = MathUtils.random(0, 100);
			if (roll < 5) {
				tile = new Block(BlockType.COIN);
			} else if (roll > 5 && roll < 10) {
				tile = new Block(BlockType.MORE_HP_x2);
			} else if (roll > 10 && roll < 20) {
				if (!containsType(blockList, BlockType.EXPLODE_AROUND)) tile = new Block(BlockType.EXPLODE_AROUND);
				else tile = new Block(BlockType.NORMAL);
			} else if (roll > 20 && roll < 30) {
				if (!containsType(blockList, BlockType.EXPLODE_ALL_BELOW)) tile = new Block(BlockType.EXPLODE_ALL_BELOW);
				else tile = new Block(BlockType.NORMAL);
			} else {
				tile = new Block(BlockType.NORMAL);
			}
		}
		
		return tile;
	}
	
	private static boolean containsType(Array<Block> blockList, BlockType type) {
		for (Block b : blockList) {
			if (b.type == type) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Set only by setPet and read without null checks by every cloth method, so calling any of
	 * them first throws NullPointerException.
	 */
	private static PetState petState;
	private static Skeleton skeleton;

	/**
	 * Replaces the pet that later cloth calls act on; it keeps the objects returned by the pet's
	 * getters at this moment.
	 */
	public static void setPet(PetBase pet) {
		petState = pet.getPetState();
		skeleton = pet.getSkeleton();
	}
	
	/**
	 * The worn map is keyed by the lowercased type name, while the owned map uses the name as is.
	 * The color is stored as Color's string form, which restore reads back with Color.valueOf.
	 * Wearing version -1 is also recorded, and restore then clears that slot.
	 */
	public static void wearCloth(ClothType type, Color color, int clothVer) {
		petState.wornClothes.put(type.name().toLowerCase(), new ClothState(color.toString(), clothVer));
		showCloth(type, color, clothVer);
	}
	
	public static void restore() {		
		// Each slot is reapplied from the worn state; a type with no entry has its slot and its
		// mask slot, where the skeleton has one, cleared.
		applyWornCloth(getWornCloth(ClothType.HAT), ClothType.HAT);
		applyWornCloth(getWornCloth(ClothType.GLASSES), ClothType.GLASSES);
		applyWornCloth(getWornCloth(ClothType.SHIRT), ClothType.SHIRT);
		applyWornCloth(getWornCloth(ClothType.PANTS), ClothType.PANTS);
	}
	
	private static void applyWornCloth(ClothState clothState, ClothType clothType) {
		if (clothState != null) {
			showCloth(clothType, Color.valueOf(clothState.color), clothState.version);
		} else {
			skeleton.setAttachment(clothType.name().toLowerCase(), null);
			if (skeleton.findSlot(clothType.name().toLowerCase() + "_mask") != null) skeleton.setAttachment(clothType.name().toLowerCase() + "_mask", null);
		}
	}
	
	// Version -1 removes the cloth from its slot
	public static void showCloth(ClothType type, Color color,
			int clothVer) {
		// -1 is also what getWornVersion(ClothType) reports when nothing is worn. The main slot must exist; the
		// mask slot is cleared only if present.
		if (clothVer == -1) {
			skeleton.findSlot(type.name().toLowerCase()).setAttachment(null);
			if (skeleton.findSlot(type.name().toLowerCase() + "_mask") != null) skeleton.setAttachment(type.name().toLowerCase() + "_mask", null);
		} else {
			String clothSlot = type.name().toLowerCase();
			
			// Attachment names follow clothes/<type>_vNN; e.g. SHIRT version 3 uses slot shirt and
			// attachment clothes/shirt_v03.
			skeleton.setAttachment(clothSlot, "clothes/" + type.name().toLowerCase() + "_v" + twoDigits(clothVer));
			// The tint goes on the main slot only; the mask slot's color is not touched here.
			skeleton.findSlot(clothSlot).getColor().set(color);
			
			// The mask is set only when the skeleton holds a matching mask attachment, so a
			// version without one leaves the mask slot empty instead of showing an earlier mask. A
			// skeleton without a mask slot for the type is left as it is.
			if (skeleton.findSlot(clothSlot + "_mask") != null) {
				if (skeleton.getAttachment(clothSlot + "_mask", maskAttachmentName(type, clothVer)) != null) {
					skeleton.setAttachment(clothSlot + "_mask", maskAttachmentName(type, clothVer));
				} else {
					skeleton.setAttachment(clothSlot + "_mask", null);
				}
			}
		}
	}
	
	/**
	 * Only recolors the slot and does not update petState, so a later restore brings back the
	 * stored worn color.
	 */
	public static void applyClothColor(ClothColor clothColor) {
		String slotName = clothColor.clothType.name().toLowerCase();
		skeleton.findSlot(slotName).getColor().set(clothColor.getColor());
	}
	
	/**
	 * The lookup key is the type name without lowercasing, which matches addOwnedCloth. A missing
	 * or empty list gives false.
	 */
	public static boolean isClothOwned(ClothType clothType, int version) {
		Array<Integer> versions = petState.ownedClothes.get(clothType.name());
		
		if (versions != null && versions.size > 0) {
			for (int v : versions) {
				if (v == version) return true;
			}
		}
		
		return false;
	}	
	
	/**
	 * Creates the list on first use. contains with identity false compares by equals, so boxed
	 * versions match by value; adding 3 twice leaves [3].
	 */
	public static void addOwnedCloth(ClothType type, int version) {
		if (petState.ownedClothes.get(type.name()) == null) {
			petState.ownedClothes.put(type.name(), new Array<Integer>());
		}
		
		if (!petState.ownedClothes.get(type.name()).contains(version, false)) {
			petState.ownedClothes.get(type.name()).add(version);
		}
	}
	
	public static ClothState getWornCloth(ClothType type) {
		return petState.wornClothes.get(type.name().toLowerCase());
	}
	
	/**
	 * Returns -1 when nothing is worn, the same value showCloth treats as removing the cloth.
	 */
	public static int getWornVersion(ClothType type) {
		return getWornCloth(type) != null ? getWornCloth(type).version : -1;
	}
	
	/**
	 * For example, HAT version 2 gives clothes/hat_mask_v02, the same scheme as the main
	 * attachment with _mask before the version.
	 */
	private static String maskAttachmentName(ClothType type, int version) {
		return "clothes/" + type.name().toLowerCase() + "_mask" + "_v" + twoDigits(version);
	}
	
	/**
	 * The match is exact and case-sensitive, and any name without a match gives UNKNOWN instead of
	 * null.
	 */
	public static PotionType findPotionType(String name) {
		for (PotionType type : PotionType.values()) {
			if (type.getPotionName().equals(name)) return type;
		}
		
		return PotionType.UNKNOWN;
	}
	
	/**
	 * Moves the actor's position to the destination, easing out with pow3Out, so it starts fast
	 * and slows near the end.
	 */
	public static Action moveToAction(float duration, Vector2 destination) {
		return Actions.moveTo(destination.x, destination.y, duration, Interpolation.pow3Out);
	}
	
	/**
	 * Five 0.1 s steps, 0.5 s in all, ending at scale 1. Wrapping the sequence in
	 * Actions.addAction hands it to the target actor, so an enclosing sequence does not wait for
	 * the pulse.
	 */
	public static Action pulseAction() {
		return Actions.addAction(Actions.sequence(
				Actions.scaleTo(1.05f, 1.05f, 0.1f, Interpolation.pow3Out),
				Actions.scaleTo(0.95f, 0.95f, 0.1f, Interpolation.pow3Out),
				Actions.scaleTo(1.05f, 1.05f, 0.1f, Interpolation.pow3Out),
				Actions.scaleTo(0.95f, 0.95f, 0.1f, Interpolation.pow3Out),
				Actions.scaleTo(1f, 1f, 0.1f, Interpolation.pow3Out)
				));
	}
	
	/**
	 * Changes only alpha, over 0.5 s; the actor's visibility flag is left as it is.
	 */
	public static Action fadeInAction() {
		return Actions.alpha(1f, 0.5f, Interpolation.pow3Out);
	}
	
	public static Action fadeOutAction() {
		return Actions.alpha(0f, 0.5f, Interpolation.pow3Out);
	}
	
	/**
	 * Four 0.11 s steps, 0.44 s in all; unlike pulseAction it never shrinks below scale 1.
	 */
	public static Action growPulseAction() {
		return Actions.addAction(Actions.sequence(
				Actions.scaleTo(1.05f, 1.05f, .11f, Interpolation.pow3Out),
				Actions.scaleTo(1f, 1f, .11f, Interpolation.pow3Out),
				Actions.scaleTo(1.05f, 1.05f, .11f, Interpolation.pow3Out),
				Actions.scaleTo(1f, 1f, .11f, Interpolation.pow3Out)
				));
	}
	
	public static Vector2 leftShownPosition(Actor actorToPosition) {
		// Centers the actor vertically 20 units from the left edge; e.g. with totalHeight 800 and
		// actor height 100, y is 350.
		return new Vector2(20f, KimmoGame.totalHeight / 2f - actorToPosition.getHeight() / 2);
	}
	
	public static Vector2 leftHiddenPosition(Actor actor) {
		// x is minus the actor's width, so its right edge sits exactly on the left screen edge and
		// the actor is fully out of view.
		return new Vector2(-actor.getWidth(), KimmoGame.totalHeight / 2f - actor.getHeight() / 2);
	}
	
	public static Vector2 rightShownPosition(Actor actor) {
		// Keeps a 20-unit gap between the actor's right edge and totalWidth.
		return new Vector2(KimmoGame.totalWidth - actor.getWidth() - 20f, KimmoGame.totalHeight / 2f - actor.getHeight() / 2);
	}
	
	public static Vector2 rightHiddenPosition(Actor actor) {
		return new Vector2(KimmoGame.totalWidth, KimmoGame.totalHeight / 2f - actor.getHeight() / 2);
	}
	
	/**
	 * Channels are truncated to 0–255 integers, the value is halved, and hue, saturation and alpha
	 * are kept. For example, pure red (1, 0, 0) becomes (128, 0, 0)/255.
	 */
	public static Color darken(Color color) {
		float[] hsv = rgbToHsv((int)(color.r * 255), (int)(color.g * 255), (int)(color.b * 255), color.a);
		
		return hsvToColor(hsv[0], hsv[1], hsv[2] * 0.5f, color.a);
	}

	public static Color brighten(Color color) {
		float[] hsv = rgbToHsv((int)(color.r * 255), (int)(color.g * 255), (int)(color.b * 255), color.a);
		
		return hsvToColor(hsv[0], hsv[1], hsv[2] * 2f, color.a);
	}
	
	/**
	 * Returns hue, saturation, value and alpha, each in the 0–1 range.
	 */
	public static float[] toHsv(Color color) {
		return rgbToHsv((int)(color.r * 255), (int)(color.g * 255), (int)(color.b * 255), color.a);
	}
	
	// RGB in 0-255 to {hue, saturation, value, alpha}, each in 0-1
	private static float[] rgbToHsv(int r, int g, int b, float a) {
		int cmax = (r > g) ? r : g;
	    if (b > cmax) cmax = b;
	    
	    int cmin = (r < g) ? r : g;
	    if (b < cmin) cmin = b;
	    
	    float saturation = 0f;
	    float value = (float)cmax / 255f;
	    
        float hue;
        if (cmax != 0)
            saturation = (float) (cmax - cmin) / (float) cmax;
        else {
            saturation = 0f;
        }
        if (saturation == 0)
            hue = 0f;
        else {
            // Each term is that channel's distance below the max, scaled by the max-minus-min
            // range. The max channel picks the base, 0, 2 or 4, of its sixth of the hue circle.
            // For pure green (0, 255, 0), hue = 2 + 1 − 1 = 2, and 2/6 ≈ 0.333.
            float redc = (float) (cmax - r) / (cmax - cmin);
            float greenc = (float) (cmax - g) / (cmax - cmin);
            float bluec = (float) (cmax - b) / (cmax - cmin);
            if (r == cmax)
                hue = bluec - greenc;
            else if (g == cmax)
                hue = 2.0f + redc - bluec;
            else
                hue = 4.0f + greenc - redc;
            hue = hue / 6.0f;
            // A negative hue comes from red being max with blue above green. For magenta (255, 0,
            // 255), hue = 0 − 1 = −1, −1/6 ≈ −0.167, and +1 ≈ 0.833.
            if (hue < 0)
                hue = hue + 1.0f;
        }
        
        return new float[] { hue, saturation, value, a };
	}
	
	/**
	 * Only the fractional part of hue is used, so 1.0 wraps to 0. h selects one of six sectors and
	 * f is the position within it. Channels are rounded to whole 0–255 steps before being scaled
	 * back to 0–1. For example, hue 0.5 at full saturation and value gives h = 3, which is cyan
	 * (0, 1, 1).
	 */
	private static Color hsvToColor(float hue, float saturation, float value, float a) {
	    float red, green, blue;
	    
	    if(saturation == 0) {
	        red = green = blue = (int)(value * 255 + 0.5f);
	    } else {                
	        float h = (hue - (float)Math.floor(hue)) * 6f;
	        float f = h - (float)Math.floor(h);
	        float p = value * (1f - saturation);
	        float q = value * (1f - saturation * f);
	        float t = value * (1f - (saturation * (1f - f)));
	        
	        switch ((int) h) {
	            case 0: {
	                red = (int)(value * 255 + 0.5f);
	                green = (int)(t * 255 + 0.5f);
	                blue = (int)(p * 255 + 0.5f);
	            } break;
	            case 1: {
	                red = (int)(q * 255 + 0.5f);
	                green = (int)(value * 255 + 0.5f);
	                blue = (int)(p * 255 + 0.5f);
	            } break;
	            case 2: {
	                red = (int)(p * 255 + 0.5f);
	                green = (int)(value * 255 + 0.5f);
	                blue = (int)(t * 255 + 0.5f);
	            } break;
	            case 3: {
	                red = (int)(p * 255 + 0.5f);
	                green = (int)(q * 255 + 0.5f);
	                blue = (int)(value * 255 + 0.5f);
	            } break;
	            case 4: {
	                red = (int)(t * 255 + 0.5f);
	                green = (int)(p * 255 + 0.5f);
	                blue = (int)(value * 255 + 0.5f);
	            } break;
	            case 5: {
	                red = (int)(value * 255 + 0.5f);
	                green = (int)(p * 255 + 0.5f);
	                blue = (int)(q * 255 + 0.5f);
	            } break;
	                
	            default: {
	                red = 0;
	                green = 0;
	                blue = 0;
	            } break;
	        }
	    }
	    
	    return new Color(red / 255f, green / 255f, blue / 255f, a);
	}
	
	// Hue in degrees, saturation and value in percent
	public static Color hsvDegreesToColor(float hue, float saturation, float value) {
		float r, g, b;
		// 360 is turned into 359 before clamping, so the hue keeps the red end of the circle. Left
		// at 360, it would give i = 6 and fall into the default branch with f = 0, producing
		// magenta instead of red.
		hue = Math.max(0f, Math.min(360f, hue == 360f ? 359f : hue));
		saturation = Math.max(0f, Math.min(100f, saturation));
		value = Math.max(0f, Math.min(100f, value));
		saturation/=100;
		value/=100;
		hue/=60;
		int i = MathUtils.floor(hue);
		float f = hue - i, p = (1 - saturation) * value, q = (1 - saturation * f) * value, t = (1 - (1 - f) * saturation) * value;
		switch (i)
		{
		case 0: r = (value); g = (t);   b = (p); break;
		case 1: r = (q);   g = (value);   b = (p); break;
		case 2: r = (p);   g = (value);   b = (t); break;
		case 3: r = (p);   g = (q);   b = (value); break;
		case 4: r = (t);   g = (p);   b = (value); break;
		default:  r = (value); g = (p);   b = (q); break;
		}

		// Each channel is rounded to a whole 0–255 step, and alpha is always 1. For example, hue
		// 120 with 100/100 gives i = 2 and pure green.
		return new Color(MathUtils.round(255 * r) / 255f, MathUtils.round(255 * g) / 255f, MathUtils.round(255 * b) / 255f, 1f);

	}
	
	/**
	 * Returns whole numbers for hue 0–360 and saturation and value 0–100, and ignores alpha. For
	 * example, (1, 0.5, 0) gives h = 0.5 × 60 = 30, so the result is {30, 100, 100}.
	 */
	public static int[] toHsvDegrees(Color color) {
		
		
		float Cmax = color.r;
		if (color.g > Cmax) Cmax = color.g;
		if (color.b > Cmax) Cmax = color.b;
		float Cmin = color.r;
		if (color.g < Cmin) Cmin = color.g;
		if (color.b < Cmin) Cmin = color.b;
		float delta = Cmax - Cmin;
		float h = 0, s = 0;

		// hue
		if (delta == 0) {
			h = 0.f;
		} else if (Cmax == color.r) {
			h = (color.g - color.b) / delta;
		} else if (Cmax == color.g) {
			h = (color.b - color.r) / delta + 2.f;
		} else {
			h = (color.r - color.g) / delta + 4.f;
		}
		h = h * 60.f;
		h = h < 0 ? h + 360 : h;

		// saturation
		if (Cmax == 0) {
			h = 0.f;
			s = 0.f;
		} else {
			s = delta / Cmax * 100;
		}

		// value
		Cmax *= 100;

		// here, h = [0,360], s = [0,100], v = [0,100]
		return new int[] {MathUtils.round(h), MathUtils.round(s), MathUtils.round(Cmax)};
	}
	
	public static Color randomColor() {
		// Hue is a whole degree from 0 to 360, saturation is 50 to 100, and value is always full.
		// A drawn 360 is mapped to 359 by hsvDegreesToColor.
		return hsvDegreesToColor(MathUtils.random(0, 360), MathUtils.random(50, 100), 100);
	}
	
	public static void walkStackTrace() {
		StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
		for (StackTraceElement s : stackTrace) {
			s.toString();
		}
	}
	
	// Side on which the two rectangles meet, judged from their centers and sizes
	public static IntersectionSide intersectionSide(Rectangle rectA, Rectangle rectB) {
		float halfWidths = (rectA.getWidth() + rectB.getWidth()) * 0.5f;
        float halfHeights = (rectA.getHeight() + rectB.getHeight()) * 0.5f;
        float dx = (centerX(rectA) - centerX(rectB));
        float dy = (centerY(rectA) - centerY(rectB));

        // Cross-multiplying by the combined half sizes compares dy/halfHeights with dx/halfWidths
        // without dividing, and the two diagonals split the plane into four sides. The result
        // names rectA's side that faces rectB. For example, 10x10 boxes with A 10 above B give wy
        // = 100 and hx = 0, so the result is BOTTOM. Equal centers fail both tests and give TOP.
        float wy = halfWidths * dy;
        float hx = halfHeights * dx;

        if (wy > hx) {
        	if (wy > -hx) {
        		return IntersectionSide.BOTTOM;
        	} else {
        		return IntersectionSide.RIGHT;
        	}
        } else {
        	if (wy > -hx) {
        		return IntersectionSide.LEFT;
        	} else {
        		return IntersectionSide.TOP;
        	}
        }
	}
	
	private static float centerX(Rectangle r) {
		return r.getX() + (r.getWidth() / 2f);
	}
	
	private static float centerY(Rectangle r) {
		return r.getY() + (r.getHeight() / 2f);
	}
	
	// Parses lines of the form "name=x,y" into points
	public static Array<Vector2> parsePoints(String s) {
		Array<Vector2> pathPoints = new Array<Vector2>();
		
		// Splits on the platform line separator, so text using a different line ending stays one
		// line. Trailing empty lines are dropped by split.
		for (String line : s.split(System.getProperty("line.separator"))) {
			// Keeps what follows the first '='; a line without '=' is kept whole, because indexOf
			// returns −1.
			String point = line.substring(line.indexOf("=") + 1, line.length());
			
			String[] coordinates = point.split(",");
			// Only whole numbers are accepted. "p=10,20" gives (10, 20), while "1.5" or spaces
			// throw NumberFormatException, and a missing comma throws
			// ArrayIndexOutOfBoundsException.
			Vector2 pathPoint = new Vector2(Integer.valueOf(coordinates[0]).intValue(), Integer.valueOf(coordinates[1]).intValue());
			pathPoints.add(pathPoint);
		}
		
		return pathPoints;
	}
	
	public static Vector2 getStagePosition(Actor actor) {
		// The actor's local origin, its bottom-left corner, expressed in stage coordinates.
		return actor.localToStageCoordinates(new Vector2(0, 0));
	}
	
	public static String twoDigits(int i) {
		// Pads to at least two digits: 3 → "03", while 123 stays "123".
		return String.format("%02d", i);
	}
	
	public static int parseVersion(String name) {
		// Reverses the naming in showCloth: the digits after the first "_v" are read, so
		// clothes/hat_v07 gives 7.
		return Integer.valueOf(name.substring(name.indexOf("_v") + 2, name.length()));
	}
	
	public static LabelStyle createSmallLabelStyle(Color fontColor) {
		// The three label style builders differ only in which FontManager font they use.
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = FontManager.getSmallFont();
		labelStyle.fontColor = fontColor;
		return labelStyle;
	}
	
	public static LabelStyle createMediumLabelStyle(Color fontColor) {
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = FontManager.getMediumFont();
		labelStyle.fontColor = fontColor;
		return labelStyle;
	}
	
	public static LabelStyle createLargeLabelStyle(Color fontColor) {
		LabelStyle labelStyle = new LabelStyle();
		labelStyle.font = FontManager.getLargeFont();
		labelStyle.fontColor = fontColor;
		return labelStyle;
	}
	
	public static ImageButtonStyle createButtonStyle(String textureName) {
		ImageButtonStyle buttonStyle = new ImageButtonStyle();
		// Only the up image is set; the other image fields of the style stay null.
		buttonStyle.imageUp = new TextureRegionDrawable(TextureManager.findUiRegion(textureName));
		return buttonStyle;
	}
	
	public static ImageButtonStyle createButtonStyle(AtlasRegion region) {
		ImageButtonStyle buttonStyle = new ImageButtonStyle();
		buttonStyle.imageUp = new TextureRegionDrawable(region);
		return buttonStyle;
	}
	
	public static ImageButtonStyle createToggleButtonStyle(
			String unchecked,
			String checked) {
		ImageButtonStyle buttonStyle = new ImageButtonStyle();
		buttonStyle.imageUp = new TextureRegionDrawable(TextureManager.findUiRegion(unchecked));
		// imageChecked is the image shown while the button is checked, and imageUp is shown
		// otherwise.
		buttonStyle.imageChecked = new TextureRegionDrawable(TextureManager.findUiRegion(checked));
		return buttonStyle;
	}
	
	/**
	 * Builds the same style as createButtonStyle(AtlasRegion): only imageUp, set from the region.
	 */
	public static ImageButtonStyle createImageButtonStyle(AtlasRegion region) {
		ImageButtonStyle buttonStyle = new ImageButtonStyle();
		buttonStyle.imageUp = new TextureRegionDrawable(region);
		return buttonStyle;
	}
}
