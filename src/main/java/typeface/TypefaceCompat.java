/*
 * Creates Typeface objects through an implementation picked once by SDK level at class load, plus
 * a request path for d0.e_2.d_2 entries. fetchTypeface first tries the entry's d field as a system
 * family name. It then resolves the request on the calling thread, on the i0.j_2.b executor with a
 * timeout, or by queuing the caller behind a running request for the same key. Non-null results
 * are stored in typefaceCache under buildCacheKey, except system-family hits, which return early.
 */
package typeface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import i0.m_2;
import i0.o_2;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TypefaceCompat {
    public static final TypefaceCompatBaseImpl impl;
    public static final r.f_2<String, Typeface> typefaceCache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            impl = new TypefaceCompatApi29Impl();
        } else if (Build.VERSION.SDK_INT >= 28) {
            impl = new TypefaceCompatApi28Impl();
        } else if (Build.VERSION.SDK_INT >= 26) {
            impl = new TypefaceCompatApi26Impl();
        } else {
            // Below level 26, the level 24 implementation is used only on levels 24 and 25 and
            // only when its requiredMethod was found; every other case falls back to the legacy
            // implementation.
            Method method = null;
            if (Build.VERSION.SDK_INT >= 24) {
                method = TypefaceCompatApi24Impl.requiredMethod;
                if (method == null) {
                    Log.w("TypefaceCompatApi24Impl",
                            "Unable to collect necessary private methods.Fallback to legacy implementation.");
                }
            }
            if (method != null) {
                impl = new TypefaceCompatApi24Impl();
            } else {
                impl = new TypefaceCompatLegacyImpl();
            }
        }
        typefaceCache = new r.f_2<>(16);
    }

    /**
     * With useEntryStrategy, the entry's c field (0 means block) and b field (timeout) decide;
     * without it, a null fontCallback forces blocking and timeout is -1.
     */
    public static Typeface fetchTypeface(final Context context, final d0.e_2.a_2 familyEntry, final Resources resources, final int resId, final int style, final d0.g_2.c_2 fontCallback, final Handler handler, final boolean useEntryStrategy) {
        Typeface typeface;
        // Breaking out of this labeled block jumps to the caching step with typeface still null,
        // so a queued caller gets null back.
        requestQueued:
        {
            if (familyEntry instanceof d0.e_2.d_2) {
                final d0.e_2.d_2 providerEntry = (d0.e_2.d_2) familyEntry;
                final String systemFontFamilyName = providerEntry.d;
                typeface = null;
                boolean blocking = false;
                Typeface systemTypeface;
                if (systemFontFamilyName != null && !systemFontFamilyName.isEmpty()) {
                    systemTypeface = Typeface.create(systemFontFamilyName, 0);
                    final Typeface create = Typeface.create(Typeface.DEFAULT, 0);
                    // Typeface.create returns the default typeface for an unknown name, so a
                    // result equal to it counts as not found.
                    if (systemTypeface != null && systemTypeface.equals(create)) {
                        systemTypeface = null;
                    }
                } else {
                    systemTypeface = null;
                }
                // A found system family is passed to fontCallback and returned at once, skipping
                // typefaceCache.
                if (systemTypeface != null) {
                    if (fontCallback != null) {
                        fontCallback.b(systemTypeface, handler);
                    }
                    return systemTypeface;
                }
                // Example: useEntryStrategy true with c = 1 does not block even if fontCallback is
                // null, and useEntryStrategy false with a non-null fontCallback does not block
                // either.
                if (useEntryStrategy ? providerEntry.c == 0 : fontCallback == null) {
                    blocking = true;
                }
                int timeout;
                if (useEntryStrategy) {
                    timeout = providerEntry.b;
                } else {
                    timeout = -1;
                }
                final Handler callbackHandler = d0.g_2.c_2.c(handler);
                final CallbackHolder callbackHolder = new CallbackHolder(fontCallback);
                final i0.e_2 request = providerEntry.a;
                final i0.c_2 callbackWithHandler = new i0.c_2(callbackHolder, callbackHandler);
                // Cache key: request id plus style
                final String key = request.e + "-" + style;
                if (blocking) {
                    // A successful lookup in i0.j_2.a by key is posted to callbackHandler and also
                    // returned, so the caller gets the typeface both ways.
                    final Typeface cached = i0.j_2.a.a(key);
                    if (cached != null) {
                        callbackHandler.post(new i0.a_2(callbackWithHandler, callbackHolder, cached));
                        typeface = cached;
                    } else if (timeout == -1) {
                        // With no timeout, i0.j_2.a is called on this thread with the same key,
                        // and its result goes to callbackWithHandler before its a field is
                        // returned.
                        final i0.j_2.a_2 result = i0.j_2.a(key, context, request, style);
                        callbackWithHandler.a(result);
                        typeface = result.a;
                    } else {
                        final i0.f_2 loadTask = new i0.f_2(key, context, request, style);
                        try {
                            // This thread waits up to timeout milliseconds; a failure inside the
                            // task becomes a RuntimeException, and a timeout is rethrown as
                            // InterruptedException so it shares the handler below.
                            final Future future = i0.j_2.b.submit(loadTask);
                            Object loaded;
                            try {
                                loaded = future.get(timeout, TimeUnit.MILLISECONDS);
                            } catch (ExecutionException ex) {
                                throw new RuntimeException(ex);
                            } catch (InterruptedException ex) {
                                throw ex;
                            } catch (TimeoutException ex) {
                                throw new InterruptedException("timeout");
                            }
                            final i0.j_2.a_2 result = (i0.j_2.a_2) loaded;
                            callbackWithHandler.a(result);
                            typeface = result.a;
                        } catch (InterruptedException ex) {
                            // On timeout or interrupt, an i0.b_2 built with -3 is posted to
                            // callbackWithHandler's handler and null is returned.
                            final m_2 requestCallback = callbackWithHandler.a;
                            callbackWithHandler.b.post(new i0.b_2(callbackWithHandler, requestCallback, -3));
                        }
                    }
                } else {
                    final Typeface cached = i0.j_2.a.a(key);
                    if (cached != null) {
                        callbackHandler.post(new i0.a_2(callbackWithHandler, callbackHolder, cached));
                        typeface = cached;
                    } else {
                        final i0.g_2 replyConsumer = new i0.g_2(callbackWithHandler);
                        // Holding i0.j_2.c makes checking i0.j_2.d for an existing list and
                        // inserting a new one a single step.
                        synchronized (i0.j_2.c) {
                            final r.h_2<String, ArrayList<k0.a_2<i0.j_2.a_2>>> pendingReplies = i0.j_2.d;
                            final ArrayList<k0.a_2<i0.j_2.a_2>> existing = pendingReplies.getOrDefault(key, null);
                            if (existing != null) {
                                // A request for this key is already running
                                existing.add(replyConsumer);
                                break requestQueued;
                            }
                            // The first caller for a key registers a one-element list and starts
                            // the load after leaving the lock.
                            final ArrayList<k0.a_2<i0.j_2.a_2>> list = new ArrayList<>();
                            list.add(replyConsumer);
                            pendingReplies.put(key, list);
                        }
                        final i0.h_2 loadTask = new i0.h_2(key, context, request, style);
                        final ExecutorService executor = i0.j_2.b;
                        final i0.i_2 replyTask = new i0.i_2(key);
                        // new Handler() throws on a thread without a Looper, so such callers get a
                        // handler on the main looper instead.
                        final Handler replyHandler = Looper.myLooper() == null ? new Handler(Looper.getMainLooper())
                                : new Handler();
                        // This caller gets null right away, and nothing is stored in typefaceCache
                        // on this path.
                        final o_2 reply = new o_2<>(replyHandler, loadTask, replyTask);
                        ((ThreadPoolExecutor) executor).execute(reply);
                    }
                }
            } else {
                // Any other entry is cast to d0.e_2.b_2 and built by impl; fontCallback then gets
                // b with the typeface or a with -3.
                typeface = impl.createFromFamilyFiles(context, (d0.e_2.b_2) familyEntry, resources, style);
                if (fontCallback != null) {
                    if (typeface != null) {
                        fontCallback.b(typeface, handler);
                    } else {
                        fontCallback.a(-3, handler);
                    }
                }
            }
        }
        // The cache key is built from resource package, id and style, not from the request key.
        if (typeface != null) {
            typefaceCache.b(buildCacheKey(resources, resId, style), typeface);
        }
        return typeface;
    }

    /**
     * Builds one typeface from path for resource resId through impl and caches a non-null result
     * under the same key format fetchTypeface uses; null is returned unchanged.
     */
    public static Typeface loadAndCache(final Context context, final Resources resources, final int resId, final String path, final int style) {
        final Typeface typeface = TypefaceCompat.impl.createFromResourceFile(context, resources, resId, path, style);
        if (typeface != null) {
            final String buildCacheKey = buildCacheKey(resources, resId, style);
            r.f_2<String, Typeface> typefaceCache;
            typefaceCache = TypefaceCompat.typefaceCache;
            typefaceCache.b(buildCacheKey, typeface);
        }
        return typeface;
    }

    /**
     * Example: resource id 2131230720 in package app with style 2 gives app-2131230720-2.
     */
    public static String buildCacheKey(final Resources resources, final int resId, final int style) {
        return resources.getResourcePackageName(resId) + "-" + resId + "-" + style;
    }

    public static class CallbackHolder extends m_2 {
        public d0.g_2.c_2 callback;

        public CallbackHolder(final d0.g_2.c_2 callback) {
            super();
            this.callback = callback;
        }
    }
}
