// Part of the in-memory stand-in for Firebase Realtime Database: the one tree the process shares,
// the value listeners on it, and the mapping between the app's objects and the stored values.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.SortedMap;
import java.util.TreeMap;

final class MemoryTree {

    /** Children are ordered as Firebase orders keys: 32-bit integer keys first by value, then the rest as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer ia = intKey(a);
        Integer ib = intKey(b);
        if (ia != null && ib != null) return Integer.compare(ia, ib);
        if (ia != null) return -1;
        if (ib != null) return 1;
        return a.compareTo(b);
    };

    private static final Object UNSET = new Object();

    /**
     * Null, a leaf (String, Long, Double or Boolean) or a SortedMap of children. A stored map is
     * never changed: a write builds new maps along its path, so snapshots can keep what they hold.
     */
    private Object root;
    private final List<Registration> registrations = new ArrayList<>();

    private static final class Registration {
        final List<String> path;
        final int limitLast;
        final ValueEventListener listener;
        Object delivered = UNSET;

        Registration(List<String> path, int limitLast, ValueEventListener listener) {
            this.path = path;
            this.limitLast = limitLast;
            this.listener = listener;
        }
    }

    void addListener(List<String> path, int limitLast, ValueEventListener listener) {
        synchronized (this) {
            registrations.add(new Registration(path, limitLast, listener));
        }
        notifyChanged();
    }

    synchronized void removeListener(List<String> path, ValueEventListener listener) {
        registrations.removeIf(r -> r.listener == listener && r.path.equals(path));
    }

    /** Applies every change (path to new value, null removes) at once, then tells the listeners. */
    void write(Map<List<String>, Object> changes) {
        synchronized (this) {
            for (Map.Entry<List<String>, Object> change : changes.entrySet()) {
                root = with(root, change.getKey(), 0, toStored(change.getValue()));
            }
        }
        notifyChanged();
    }

    void runTransaction(List<String> path, Transaction.Handler handler) {
        Transaction.Result result;
        Object after;
        synchronized (this) {
            MutableData data = new MutableData(get(path));
            result = handler.doTransaction(data);
            if (result.committed) {
                root = with(root, path, 0, result.data.value);
            }
            after = get(path);
        }
        notifyChanged();
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        post(() -> handler.onComplete(null, result.committed, new DataSnapshot(key, after)));
    }

    private synchronized Object get(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof SortedMap)) return null;
            node = ((SortedMap<?, ?>) node).get(key);
        }
        return node;
    }

    private static Object with(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (node instanceof SortedMap) {
            for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) node).entrySet()) {
                children.put((String) e.getKey(), e.getValue());
            }
        }
        String key = path.get(index);
        Object child = with(children.get(key), path, index + 1, value);
        if (child == null) children.remove(key);
        else children.put(key, child);
        return children.isEmpty() ? null : children;
    }

    /** Each listener whose view of the tree differs from what it was last given gets the new view. */
    private void notifyChanged() {
        synchronized (this) {
            for (Registration r : registrations) {
                Object now = view(r);
                if (r.delivered == UNSET || !Objects.equals(now, r.delivered)) {
                    r.delivered = now;
                    String key = r.path.isEmpty() ? null : r.path.get(r.path.size() - 1);
                    post(() -> {
                        boolean active;
                        synchronized (MemoryTree.this) {
                            active = registrations.contains(r);
                        }
                        if (active) r.listener.onDataChange(new DataSnapshot(key, now));
                    });
                }
            }
        }
    }

    private Object view(Registration r) {
        Object node = get(r.path);
        if (r.limitLast <= 0 || !(node instanceof SortedMap)) return node;
        SortedMap<?, ?> all = (SortedMap<?, ?>) node;
        TreeMap<String, Object> last = new TreeMap<>(KEY_ORDER);
        int skip = all.size() - r.limitLast;
        for (Map.Entry<?, ?> e : all.entrySet()) {
            if (skip-- > 0) continue;
            last.put((String) e.getKey(), e.getValue());
        }
        return last;
    }

    /** Like the real client, callbacks arrive on the main thread. */
    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})")) return null;
        long value = Long.parseLong(key);
        return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
    }

    // ---- app objects to stored values ----

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) return value;
        if (value instanceof Double || value instanceof Float) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) < 9.0E18 ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Number) return ((Number) value).longValue();
        if (value instanceof Enum) return ((Enum<?>) value).name();
        TreeMap<String, Object> children = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                putStored(children, (String) e.getKey(), e.getValue());
            }
        } else if (value instanceof Collection) {
            int index = 0;
            for (Object item : (Collection<?>) value) {
                putStored(children, String.valueOf(index++), item);
            }
        } else {
            beanToStored(value, children);
        }
        return children.isEmpty() ? null : children;
    }

    private static void putStored(TreeMap<String, Object> children, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) children.put(key, stored);
    }

    /** An object is stored through its public getters and public fields, one child per property. */
    private static void beanToStored(Object bean, TreeMap<String, Object> children) {
        Class<?> type = bean.getClass();
        try {
            for (Method m : type.getMethods()) {
                if (Modifier.isStatic(m.getModifiers()) || m.getParameterTypes().length != 0
                        || m.getDeclaringClass() == Object.class || m.getReturnType() == void.class) continue;
                String name = m.getName();
                String property;
                if (name.startsWith("get") && name.length() > 3) {
                    property = name.substring(3);
                } else if (name.startsWith("is") && name.length() > 2
                        && (m.getReturnType() == boolean.class || m.getReturnType() == Boolean.class)) {
                    property = name.substring(2);
                } else {
                    continue;
                }
                putStored(children, Character.toLowerCase(property.charAt(0)) + property.substring(1), m.invoke(bean));
            }
            for (Field f : type.getFields()) {
                if (Modifier.isStatic(f.getModifiers()) || Modifier.isTransient(f.getModifiers())) continue;
                putStored(children, f.getName(), f.get(bean));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not serialize " + type.getName(), e);
        }
    }

    // ---- stored values to app objects ----

    /** Nodes become HashMaps, as DataSnapshot.getValue() gives them. */
    static Object toPlain(Object stored) {
        if (!(stored instanceof SortedMap)) return stored;
        HashMap<String, Object> map = new HashMap<>();
        for (Map.Entry<?, ?> e : ((SortedMap<?, ?>) stored).entrySet()) {
            map.put((String) e.getKey(), toPlain(e.getValue()));
        }
        return map;
    }

    @SuppressWarnings("unchecked")
    static <T> T convert(Object stored, Class<T> type) {
        if (stored == null) return null;
        Object result;
        if (type == Object.class || Map.class.isAssignableFrom(type)) {
            result = toPlain(stored);
        } else if (type == String.class) {
            result = expect(stored, String.class, type);
        } else if (type == Boolean.class || type == boolean.class) {
            result = expect(stored, Boolean.class, type);
        } else if (type == Long.class || type == long.class) {
            result = expect(stored, Number.class, type).longValue();
        } else if (type == Integer.class || type == int.class) {
            result = expect(stored, Number.class, type).intValue();
        } else if (type == Double.class || type == double.class) {
            result = expect(stored, Number.class, type).doubleValue();
        } else if (type == Float.class || type == float.class) {
            result = expect(stored, Number.class, type).floatValue();
        } else if (List.class.isAssignableFrom(type)) {
            result = new ArrayList<>(((Map<?, ?>) toPlain(expect(stored, SortedMap.class, type))).values());
        } else if (type.isEnum()) {
            result = Enum.valueOf(type.asSubclass(Enum.class), expect(stored, String.class, type));
        } else {
            result = toBean(expect(stored, SortedMap.class, type), type);
        }
        return (T) result;
    }

    private static <V> V expect(Object stored, Class<V> kind, Class<?> target) {
        if (!kind.isInstance(stored)) {
            throw new IllegalArgumentException("Failed to convert value of type "
                    + stored.getClass().getName() + " to " + target.getName());
        }
        return kind.cast(stored);
    }

    /** Like Firebase: a no-argument constructor, then each child through its setter or public field. */
    private static Object toBean(SortedMap<?, ?> node, Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<?, ?> e : node.entrySet()) {
                String key = (String) e.getKey();
                String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
                Method method = null;
                for (Method m : type.getMethods()) {
                    if (m.getName().equals(setter) && m.getParameterTypes().length == 1) method = m;
                }
                if (method != null) {
                    method.invoke(bean, convert(e.getValue(), method.getParameterTypes()[0]));
                    continue;
                }
                Field field = null;
                for (Field f : type.getFields()) {
                    if (f.getName().equals(key) && !Modifier.isStatic(f.getModifiers())) field = f;
                }
                if (field != null) {
                    field.set(bean, convert(e.getValue(), field.getType()));
                } else {
                    Log.w("ClassMapper", "No setter/field for " + key + " found on class " + type.getName());
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("Class " + type.getName()
                    + " does not define a no-argument constructor.", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Could not deserialize " + type.getName(), e);
        }
    }
}
