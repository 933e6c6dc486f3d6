// Stand-in for LiveEventBus (old get().with(key) API): a lifecycle-aware event bus with one
// MutableLiveData channel per key, delivering on the main looper.
package com.jeremyliao.liveeventbus;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LiveEventBus {

    private static final LiveEventBus INSTANCE = new LiveEventBus();

    private final Map<String, Channel> channels = new ConcurrentHashMap<>();

    private LiveEventBus() {
    }

    public static LiveEventBus get() {
        return INSTANCE;
    }

    public Observable<Object> with(String key) {
        return new Observable<>(channel(key));
    }

    /** Same channel as with(key); type only names what its observers take. */
    public <T> Observable<T> with(String key, Class<T> type) {
        return new Observable<>(channel(key));
    }

    private Channel channel(String key) {
        return channels.computeIfAbsent(key, k -> new Channel());
    }

    /** A posted value with the channel version it was delivered as. */
    private static final class Event {
        final Object value;
        final int version;

        Event(Object value, int version) {
            this.value = value;
            this.version = version;
        }
    }

    /** The per-key LiveData; versions are assigned on the main thread as values are set. */
    private static final class Channel {
        final MutableLiveData<Event> data = new MutableLiveData<>();
        int version;
        Handler handler() {
            return new Handler(Looper.getMainLooper());
        }

        void set(Object value) {
            version++;
            data.setValue(new Event(value, version));
        }
    }

    /** One key's view of the bus, typed for its observers. */
    public static final class Observable<T> {

        private final Channel channel;

        Observable(Channel channel) {
            this.channel = channel;
        }

        /** Delivers values posted from now on while owner is at least STARTED. Main thread. */
        public void observe(LifecycleOwner owner, Observer<T> observer) {
            channel.data.observe(owner, wrap(observer, channel.version));
        }

        /** Also delivers the latest value posted before this call. Main thread. */
        public void observeSticky(LifecycleOwner owner, Observer<T> observer) {
            channel.data.observe(owner, wrap(observer, 0));
        }

        /** Set at once on the main thread, otherwise handed to the main looper. */
        public void post(T value) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                channel.set(value);
            } else {
                channel.handler().post(() -> channel.set(value));
            }
        }

        /** Set on the main looper after delay milliseconds. */
        public void postDelay(T value, long delay) {
            channel.handler().postDelayed(() -> channel.set(value), delay);
        }

        private Observer<Event> wrap(Observer<T> observer, int startVersion) {
            return event -> {
                if (event.version <= startVersion) {
                    return;
                }
                @SuppressWarnings("unchecked")
                T value = (T) event.value;
                observer.onChanged(value);
            };
        }
    }
}
