package base;

import com.galvavik.android.context.ContextType;

/**
 * A module's context (chat, feed, profile, voice room, video match): the application keeps one
 * per {@link ContextType} and hands it to the module's screens.
 */
public interface BaseContext {

    ContextType getContextType();
}
