// Stand-in for the Bukkit API: not the real Bukkit, only the members Creatures calls.
package org.bukkit;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.EntityEquipment;

public class World {
    private final String name;
    private final List<LivingEntity> entities = new ArrayList<>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<LivingEntity> getEntities() {
        return entities;
    }

    /** Creates an entity of the given type at the location; it keeps what the code sets on it. */
    public <T extends LivingEntity> T spawn(Location location, Class<T> type) {
        T entity = type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, new Body(type, location)));
        entities.add(entity);
        return entity;
    }

    /**
     * The state of one entity: each setX call stores X, the equipment setters included, and each
     * potion effect is added to a list. No game rules apply.
     */
    private static final class Body implements InvocationHandler {
        private final Class<?> type;
        private final Location location;
        private final Map<String, Object> values = new LinkedHashMap<>();

        Body(Class<?> type, Location location) {
            this.type = type;
            this.location = location;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            if (name.equals("toString")) {
                return type.getSimpleName() + " at " + location + " " + values;
            }
            if (name.equals("getEquipment")) {
                return Proxy.newProxyInstance(EntityEquipment.class.getClassLoader(), new Class<?>[] {EntityEquipment.class}, this);
            }
            if (name.equals("addPotionEffect")) {
                return ((List<Object>) values.computeIfAbsent("potionEffects", k -> new ArrayList<>())).add(args[0]);
            }
            if (name.startsWith("set") && args != null && args.length == 1) {
                values.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), args[0]);
                return null;
            }
            throw new UnsupportedOperationException(name);
        }
    }
}
