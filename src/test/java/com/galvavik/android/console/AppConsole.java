package com.galvavik.android.console;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import app.social.proto.BeginTextChatProto;
import app.social.proto.VoiceCallExtraProto;
import com.galvavik.android.sys.mkv.GalvavikConfigSp;
import imserver.Wire;
import unnamed.MatchInvite;
import unnamed.UserProfile;
import unnamed.VoiceCallRecord;
import unnamed.VoiceCallRecord2;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;
import java.util.function.BiFunction;

/**
 * Starts the app under Robolectric the way Android does (the Application class that the manifest
 * names, then the launcher activity) and lets a person drive it with typed commands, one a line:
 *
 * <pre>
 *   open CLASS [key=value ...]   start an activity (value types: key:int=, key:long=, key:bool=)
 *   click ID_NAME                click the view with that id name on the current screen
 *   type ID_NAME TEXT            put TEXT into the view with that id name
 *   tap TEXT                     click the shown view with that text, or the nearest clickable view that holds it
 *   at X Y                       click the shown clickable view at that point of the window (pixels)
 *   hold ID_NAME MILLIS [TEXT]   touch the shown view with that id name (that shows TEXT) down, keep it down that long, let it go
 *   back                         press back (a shown dialog closes first)
 *   wait MILLIS                  let that much time pass, on the main looper and for background work
 *   shot FILE.png                save a screenshot of the current screen
 *   texts                        print the current screen again
 *   quit
 * </pre>
 * and, as the IM server's side (its other users and the app's server), on the IM server stand-in:
 * <pre>
 *   room ID OWNER TITLE          open a voice room (as the app's room list names it)
 *   user UID NAME                name a user (as a room seat shows it)
 *   seat ROOM INDEX UID          user UID enters open room ROOM and sits on seat INDEX (0-based)
 *   answer UID accept|refuse     user UID accepts or refuses the ring sent to them in a room
 *   group ID TYPE UID...         open a group of these members (type 1: a family's group)
 *   message UID TEXT             a text from user UID to the signed-in user
 *   voicemessage UID SECONDS     a voice message of that length from user UID to the signed-in user
 *   groupmessage ID UID TEXT     a text from user UID in group ID
 *   call UID NAME                a voice call from user UID to the signed-in user (it rings)
 *   invite UID NAME              a voice match invite from user UID
 *   match UID NAME               the voice match with user UID found (an open invite opens its call)
 *   textmatch TEXT               the app's server tells the signed-in user that a text match began
 * </pre>
 * It answers the app's runtime permission requests as a person who allows them: the permissions
 * that the manifest declares are granted, and the request's own callback hears the answer.
 * After each command it prints the current screen's class, the texts it shows (a view with no
 * size, or outside the window, shows none) and the latest toast shown since the last command.
 * {@code click} and {@code type} act on the shown view of that id where several have it.
 * {@code texts}, {@code tap} and {@code shot} reach the newest shown popup window (a menu) as they do a shown dialog.
 * The window is a phone's (360x640 dp at xxhdpi, 1080x1920 px).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppConsole {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final PrintStream out = System.out;
    private int toasts;
    /** The permission requests already answered (a screen keeps its latest). */
    private final java.util.Set<ShadowActivity.PermissionsRequest> answered =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** Where main leaves the console the IM server's side (serverSide, on its server). */
    private static final String SERVER_SIDE = "galvavik.console.serverSide";

    public static void main(String[] args) throws java.io.IOException {
        // The IM server stand-in, on free local ports; the app's IM host setting names it, so the
        // IM SDK finds it as it finds the real one (its SSO address lookup).
        imserver.ImServer imServer = new imserver.ImServer();
        System.setProperty("galvavik.imHostDev", imServer.getHostUrl());
        System.setProperty("galvavik.imHostProd", imServer.getHostUrl());
        // The console runs in Robolectric's sandbox, which loads its own copy of each class: it reaches
        // this server through a type both share.
        System.getProperties().put(SERVER_SIDE, (BiFunction<Long, String, String>) (me, line) -> {
            try {
                return serverSide(imServer, me, line);
            } catch (Exception e) {
                throw new IllegalArgumentException(e);
            }
        });
        Result result = JUnitCore.runClasses(AppConsole.class);
        result.getFailures().forEach(f -> System.out.println("console stopped: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void console() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        out.println("application: " + app.getClass().getName());
        // Frames come as the clock moves, as on a device: a screen's endless animation leaves the looper idle between them.
        ShadowChoreographer.setPaused(true);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        try {
            if (launch != null) {
                start(launch);
            }
            settle();
        } catch (Throwable t) {
            out.println("error: the launcher did not start: " + t);
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.equals("quit")) {
                break;
            }
            out.println("> " + line);
            try {
                command(line);
                settle();
            } catch (Throwable t) {
                for (Throwable c = t; c != null; c = c.getCause()) {
                    out.println((c == t ? "error: " : "caused by: ") + c);
                    for (StackTraceElement e : c.getStackTrace()) {
                        if (e.getClassName().startsWith("com.galvavik")) {
                            out.println("    at " + e);
                        }
                    }
                }
            }
        }
    }

    private void command(String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        switch (words[0]) {
            case "open":
                open(line.substring(5).trim());
                break;
            case "click":
                // as a finger's tap: a view that takes no clicks hands it to its nearest clickable parent
                View clicked = view(words[1]);
                while (!clicked.isClickable() && !clicked.hasOnClickListeners() && clicked.getParent() instanceof View) {
                    clicked = (View) clicked.getParent();
                }
                clicked.performClick();
                break;
            case "type":
                ((TextView) view(words[1])).setText(words.length > 2 ? words[2] : "");
                break;
            case "tap":
                tap(line.substring(3).trim());
                break;
            case "at":
                String[] xy = line.substring(2).trim().split("\\s+");
                at(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                break;
            case "hold":
                String[] millisText = words[2].split("\\s+", 2);
                hold(millisText.length > 1 ? view(words[1], millisText[1]) : view(words[1]), Long.parseLong(millisText[0]));
                break;
            case "back":
                Dialog dialog = shownDialog();
                if (dialog != null) {
                    dialog.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "wait":
                waitFor(Long.parseLong(words[1]));
                break;
            case "shot":
                shot(words[1]);
                break;
            case "texts":
                break;
            case "room":
            case "user":
            case "emotion":
            case "seat":
            case "answer":
            case "group":
            case "message":
            case "voicemessage":
            case "groupmessage":
            case "call":
            case "invite":
            case "match":
            case "textmatch":
                @SuppressWarnings("unchecked")
                BiFunction<Long, String, String> server = (BiFunction<Long, String, String>) System.getProperties().get(SERVER_SIDE);
                out.println(server.apply(GalvavikConfigSp.INSTANCE.getUid(), line));
                break;
            default:
                out.println("unknown command: " + words[0]);
        }
    }

    /** Carries out a command of the IM server's side on server; me is the signed-in user. Says what it did. */
    private static String serverSide(imserver.ImServer server, long me, String line) throws Exception {
        String[] words = line.split("\\s+", 3);
        String user = String.valueOf(me);
        switch (words[0]) {
            case "room":
                String[] ownerTitle = words[2].split("\\s+", 2);
                server.getRooms().open(Long.parseLong(words[1]), ownerTitle[1], Long.parseLong(ownerTitle[0]));
                return "room " + words[1] + " is open";
            case "user":
                server.getRooms().addUser(Long.parseLong(words[1]), words[2]);
                return "user " + words[1] + " is " + words[2];
            case "emotion":
                String[] secondsName = words[2].split("\\s+", 2);
                server.getRooms().addEmotion(Long.parseLong(words[1]), secondsName[1], Long.parseLong(secondsName[0]));
                return "emotion " + words[1] + " is " + secondsName[1];
            case "seat":
                String[] indexUid = words[2].split("\\s+");
                String refused = server.getRooms().seat(Long.parseLong(words[1]), Integer.parseInt(indexUid[0]), Long.parseLong(indexUid[1]));
                return refused == null ? "user " + indexUid[1] + " sits on seat " + indexUid[0] : "refused: " + refused;
            case "answer":
                String unanswered = server.getRooms().getPk().answerRing(Long.parseLong(words[1]), words[2].equals("accept"));
                return unanswered == null ? "user " + words[1] + " " + words[2] + "s the ring" : "refused: " + unanswered;
            case "group":
                String[] typeMembers = words[2].split("\\s+");
                server.openGroup(words[1], typeMembers[0], java.util.Arrays.copyOfRange(typeMembers, 1, typeMembers.length));
                return "group " + words[1] + " is open";
            case "message":
                server.sendText(words[1], user, words[2]);
                return "sent";
            case "voicemessage":
                // the chat's audio message (ChatCode.SEND_AUDIO) with its file and length, as the app sends one
                server.sendCustom(words[1], user, 3101, "{\"fid\":\"chat/voice.aac\",\"duration\":" + Integer.parseInt(words[2]) + "}");
                return "sent";
            case "groupmessage":
                String[] fromText = words[2].split("\\s+", 2);
                server.sendGroupText(words[1], fromText[0], fromText[1]);
                return "sent";
            case "textmatch":
                return server.pushNotify(user, "begin_text_chat", Wire.body()
                        .string(BeginTextChatProto.CONTENT_FIELD_NUMBER, line.substring(9).trim()).toByteArray())
                        ? "pushed" : "user " + me + " is not connected";
        }
        UserProfile peer = UserProfile.newBuilder().setUid(Long.parseLong(words[1])).setName(words[2]).build();
        boolean pushed;
        if (words[0].equals("call")) {
            pushed = server.pushNotify(user, "media-voice-call-direct", voiceCall(peer, me, new byte[0]));
        } else if (words[0].equals("invite")) {
            pushed = server.pushNotify(user, "invite_pop_window", Wire.body()
                    .string(MatchInvite.MATCHTYPE_FIELD_NUMBER, "voice")
                    .string(MatchInvite.MATCHID_FIELD_NUMBER, "match-" + peer.getUid())
                    .message(MatchInvite.FROMUSER_FIELD_NUMBER, peer)
                    .int64(MatchInvite.DURATION_FIELD_NUMBER, 60).toByteArray());
        } else {
            pushed = server.pushNotify(user, "voice_call_begin", voiceCall(peer, me, Wire.body()
                    .string(VoiceCallExtraProto.SESSIONID_FIELD_NUMBER, "match-" + peer.getUid()).toByteArray()));
        }
        return pushed ? "pushed" : "user " + me + " is not connected";
    }

    /** The server's record of a call from peer to me in its own room (VoiceCallRecord2: written field by field, it has no builder). */
    private static byte[] voiceCall(UserProfile peer, long me, byte[] extra) {
        return Wire.body()
                .message(VoiceCallRecord2.VOICECALL_FIELD_NUMBER, Wire.body()
                        .string(VoiceCallRecord.ROOMID_FIELD_NUMBER, "call-" + peer.getUid() + "-" + me)
                        .int64(VoiceCallRecord.FROMUID_FIELD_NUMBER, peer.getUid())
                        .int64(VoiceCallRecord.TOUID_FIELD_NUMBER, me).toByteArray())
                .message(VoiceCallRecord2.FROMUSERINFO_FIELD_NUMBER, peer)
                .message(VoiceCallRecord2.TOUSERINFO_FIELD_NUMBER, UserProfile.newBuilder().setUid(me).build())
                .message(VoiceCallRecord2.EXTRA_FIELD_NUMBER, extra).toByteArray();
    }

    private void open(String spec) throws Exception {
        String[] parts = spec.split("\\s+");
        String name = parts[0].contains(".") ? parts[0] : "com.galvavik.android." + parts[0];
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        for (int i = 1; i < parts.length; i++) {
            String[] kv = parts[i].split("=", 2);
            String[] key = kv[0].split(":", 2);
            String type = key.length > 1 ? key[1] : "string";
            String value = kv.length > 1 ? kv[1] : "";
            switch (type) {
                case "int": intent.putExtra(key[0], Integer.parseInt(value)); break;
                case "long": intent.putExtra(key[0], Long.parseLong(value)); break;
                case "bool": intent.putExtra(key[0], Boolean.parseBoolean(value)); break;
                default: intent.putExtra(key[0], value);
            }
        }
        start(intent);
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        if (!stack.isEmpty()) {
            stack.peek().pause();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
        stack.push(controller);
        controller.setup();
    }

    /** Runs what is due, starts the activities that were asked for, and drops finished ones. */
    private void settle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (int round = 0; round < 20; round++) {
            idleWithBackgroundWork();
            if (answerPermissionRequest()) {
                continue;
            }
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(next);
                continue;
            }
            if (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().resume();
                }
                continue;
            }
            // a screen that finished under the top one (a login step once the main screen opened) goes as well
            ActivityController<? extends Activity> under = stack.stream().filter(c -> c.get().isFinishing()).findFirst().orElse(null);
            if (under != null) {
                stack.remove(under);
                under.stop().destroy();
                continue;
            }
            break;
        }
        print();
    }

    /**
     * Answers the top screen's latest runtime permission request, if it is new, as a person who
     * allows it: the host grants what the manifest declares (the rest stays denied) and the
     * screen's own result callback runs. Says whether it answered one.
     */
    private boolean answerPermissionRequest() throws Exception {
        if (stack.isEmpty()) {
            return false;
        }
        Activity activity = stack.peek().get();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request == null || answered.contains(request)) {
            return false;
        }
        answered.add(request);
        Application app = RuntimeEnvironment.getApplication();
        String[] declared = app.getPackageManager()
                .getPackageInfo(app.getPackageName(), android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
        List<String> allowed = declared == null ? List.of() : java.util.Arrays.asList(declared);
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            if (allowed.contains(request.requestedPermissions[i])) {
                shadowOf(app).grantPermissions(request.requestedPermissions[i]);
                results[i] = android.content.pm.PackageManager.PERMISSION_GRANTED;
            } else {
                results[i] = android.content.pm.PackageManager.PERMISSION_DENIED;
            }
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        return true;
    }

    /** Lets millis pass as on a device: the main looper's clock moves in frame steps while real time passes for background work. */
    private static void waitFor(long millis) throws InterruptedException {
        ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        long end = System.currentTimeMillis() + millis;
        for (long left = millis; left > 0; left = end - System.currentTimeMillis()) {
            long step = Math.min(16, left);
            main.idleFor(Duration.ofMillis(step));
            Thread.sleep(step);
        }
    }

    /**
     * Runs the main looper until background threads (an activity's asynchronous inflation, IO
     * callbacks) have posted nothing new for a while, at most a few seconds of real time.
     */
    private static void idleWithBackgroundWork() throws InterruptedException {
        ShadowLooper main = shadowOf(android.os.Looper.getMainLooper());
        long deadline = System.currentTimeMillis() + 5000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
            main.idleFor(Duration.ofMillis(16));
            Thread.sleep(20);
            quiet = main.isIdle() ? quiet + 1 : 0;
        }
        // one frame, so that what changed is laid out before it is read
        main.idleFor(Duration.ofMillis(17));
    }

    private Activity current() {
        if (stack.isEmpty()) {
            throw new IllegalStateException("no screen is open");
        }
        return stack.peek().get();
    }

    /** The latest dialog still shown (a loading dialog that has gone leaves the one under it). */
    private Dialog shownDialog() {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing()) {
                return dialogs.get(i);
            }
        }
        return null;
    }

    /** The newest popup window (a menu over the screen) if it is still shown over the current screen. */
    private PopupWindow shownPopup() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return popup != null && popup.isShowing() && !stack.isEmpty()
                && popup.getContentView().getApplicationWindowToken() == current().getWindow().getDecorView().getApplicationWindowToken()
                ? popup : null;
    }

    private View root() {
        PopupWindow popup = shownPopup();
        if (popup != null) {
            return popup.getContentView().getRootView();
        }
        Dialog dialog = shownDialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        return current().getWindow().getDecorView();
    }

    private View view(String idName) {
        return view(idName, null);
    }

    /** The shown view with that id name; where text is given, the one that shows it (itself or a view in it). */
    private View view(String idName, String text) {
        Activity activity = current();
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        if (id == 0) {
            id = activity.getResources().getIdentifier(idName, "id", "android");
        }
        // A hidden fragment's views keep their ids: the one that is shown is meant.
        java.util.List<View> found = new java.util.ArrayList<>();
        if (id != 0) {
            int wanted = id;
            find(root(), v -> v.getId() == wanted, found);
            find(activity.getWindow().getDecorView(), v -> v.getId() == wanted && !found.contains(v), found);
        }
        if (text != null) {
            found.removeIf(v -> {
                java.util.List<View> shows = new java.util.ArrayList<>();
                find(v, t -> t instanceof TextView && visible(t) && ((TextView) t).getText().toString().equals(text), shows);
                return shows.isEmpty();
            });
        }
        View view = found.stream().filter(AppConsole::visible).findFirst()
                .orElse(found.stream().filter(View::isShown).findFirst().orElse(found.isEmpty() ? null : found.get(0)));
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on this screen");
        }
        return view;
    }

    /** Clicks the shown view whose text is [text] (else the first that contains it), or its nearest clickable parent. */
    private void tap(String text) {
        java.util.List<View> shown = new java.util.ArrayList<>();
        find(root(), v -> v instanceof TextView && visible(v) && ((TextView) v).getText().toString().contains(text), shown);
        View view = shown.stream().filter(v -> ((TextView) v).getText().toString().trim().equals(text)).findFirst()
                .orElse(shown.isEmpty() ? null : shown.get(0));
        if (view == null) {
            throw new IllegalArgumentException("no shown text " + text + " on this screen");
        }
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        (target.isClickable() ? target : view).performClick();
    }

    /** Clicks the topmost shown clickable view that holds the point x, y of the window. */
    private void at(int x, int y) {
        View target = clickableAt(root(), x, y);
        if (target == null) {
            throw new IllegalArgumentException("no shown clickable view at " + x + " " + y);
        }
        target.performClick();
    }

    /** The last drawn (topmost) shown clickable view under view that holds the window point x, y, the deepest first. */
    private static View clickableAt(View view, int x, int y) {
        android.graphics.Rect rect = new android.graphics.Rect();
        if (!visible(view) || !view.getGlobalVisibleRect(rect) || !rect.contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = clickableAt(group.getChildAt(i), x, y);
                if (found != null) {
                    return found;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** A finger on the middle of view, kept down for millis (the clock moves), then lifted. */
    private static void hold(View view, long millis) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = android.os.SystemClock.uptimeMillis();
        touch(view, down, android.view.MotionEvent.ACTION_DOWN, x, y);
        waitFor(millis);
        touch(view, down, android.view.MotionEvent.ACTION_UP, x, y);
    }

    /** Sends a touch at the window point x, y through the window, as the screen does. */
    private static void touch(View view, long down, int action, float x, float y) {
        android.view.MotionEvent event = android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), action, x, y, 0);
        view.getRootView().dispatchTouchEvent(event);
        event.recycle();
    }

    private static void find(View view, java.util.function.Predicate<View> match, java.util.List<View> found) {
        if (match.test(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), match, found);
            }
        }
    }

    /** What a person sees: shown, with a size, and inside the window. */
    private static boolean visible(View view) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect());
    }

    private void print() {
        if (stack.isEmpty()) {
            out.println("screen: none");
            return;
        }
        out.println("screen: " + current().getClass().getName());
        Dialog dialog = shownDialog();
        if (dialog != null) {
            out.println("dialog: " + dialog.getClass().getName());
        }
        if (shownPopup() != null) {
            out.println("popup: " + shownPopup().getClass().getName());
        }
        StringBuilder texts = new StringBuilder();
        collect(root(), texts);
        out.print(texts);
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast toast = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            if (toast.getView() != null) {
                // the app's toasts carry their text in a view of their own
                java.util.List<View> views = new java.util.ArrayList<>();
                find(toast.getView(), v -> v instanceof TextView && ((TextView) v).length() > 0, views);
                text = views.stream().map(v -> ((TextView) v).getText().toString()).collect(java.util.stream.Collectors.joining(" "));
            }
            out.println("  toast: " + text);
        }
    }

    private void collect(View view, StringBuilder texts) {
        // Views with no size, or scrolled or laid out off the screen (the main screen's other tabs), are not shown.
        if (!visible(view)) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.length() > 0) {
                texts.append("  text: ").append(text.toString().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    private void shot(String file) throws Exception {
        View root = root();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file + " (" + width + "x" + height + ")");
    }
}
