// Stand-in for ObjectBox's native core in tests, because no Arm build of its JNI library is served:
// Robolectric instruments io.objectbox (src/test/resources/robolectric.properties) and these
// shadows take the place of the native database on every machine. The library loader loads
// nothing, a store opens with a handle of its own (the rest of BoxStore is the library's Java), a
// Box keeps its entities in memory by id (put and get hand copies over, as a database does), and
// a query matches its equal-conditions against the entities' fields.
package stubs.objectbox

import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.EntityInfo
import io.objectbox.Property
import io.objectbox.internal.NativeLibraryLoader
import io.objectbox.query.Query
import io.objectbox.query.QueryBuilder
import io.objectbox.query.QueryFilter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.lang.reflect.Field
import java.util.TreeMap
import java.util.concurrent.atomic.AtomicLong

private fun field(entity: Any, name: String): Field =
    entity.javaClass.getDeclaredField(name).apply { isAccessible = true }

/** The JNI library is not loaded (its static initializer unpacks and loads it). */
@Implements(NativeLibraryLoader::class, isInAndroidSdk = false)
class ShadowNativeLibraryLoader {
    companion object {
        @JvmStatic @Implementation
        fun __staticInitializer__() {}
    }
}

/** A store opens with a new handle; the store's other native calls have nothing to do here. */
@Implements(BoxStore::class, isInAndroidSdk = false)
class ShadowBoxStore {
    companion object {
        private val handles = AtomicLong()

        @JvmStatic @Implementation
        fun nativeCreateWithFlatOptions(options: ByteArray, model: ByteArray): Long = handles.incrementAndGet()
    }
}

/** A box's entities by id; an entity put with id 0 gets the next id, written to its id field. */
@Implements(Box::class, isInAndroidSdk = false)
class ShadowBox<T : Any> {
    @RealObject private lateinit var box: Box<T>
    private val entities = TreeMap<Long, T>()
    private var lastId = 0L
    // the store's EntityInfo (Box.getEntityInfo would ask a native read transaction for it)
    private val info: EntityInfo<T> by lazy {
        ReflectionHelpers.callInstanceMethod(box.store, "getEntityInfo", ClassParameter.from(Class::class.java, box.entityClass))
    }

    @Implementation @Synchronized
    fun put(entity: T): Long {
        var id = info.idGetter.getId(entity)
        if (id == 0L) {
            id = lastId + 1
            field(entity, info.idProperty.name).setLong(entity, id)
        }
        lastId = maxOf(lastId, id)
        entities[id] = copy(entity)
        return id
    }

    @Implementation @Synchronized
    fun get(id: Long): T? = entities[id]?.let { copy(it) }

    @Synchronized
    fun all(): List<T> = entities.values.map { copy(it) }

    private fun copy(entity: T): T = box.entityClass.getDeclaredConstructor().newInstance().also { copy ->
        info.allProperties.forEach { field(copy, it.name).set(copy, field(entity, it.name).get(entity)) }
    }
}

/** The conditions a query is built with, each read from the entity's field of the Property's name. */
@Implements(QueryBuilder::class, isInAndroidSdk = false)
class ShadowQueryBuilder<T : Any> {
    @RealObject private lateinit var builder: QueryBuilder<T>
    private lateinit var box: Box<T>
    private val conditions = mutableListOf<(T) -> Boolean>()

    @Implementation
    fun __constructor__(box: Box<T>, storeHandle: Long, entityName: String) {
        this.box = box
    }

    @Implementation
    fun equal(property: Property<T>, value: Boolean): QueryBuilder<T> {
        conditions.add { field(it, property.name).get(it) == value }
        return builder
    }

    /** As the library's equal(Property, String): case-insensitive. */
    @Implementation
    fun equal(property: Property<T>, value: String): QueryBuilder<T> {
        conditions.add { (field(it, property.name).get(it) as String?).equals(value, ignoreCase = true) }
        return builder
    }

    @Implementation
    fun build(): Query<T> {
        @Suppress("UNCHECKED_CAST")
        val query = ReflectionHelpers.callConstructor(Query::class.java, ClassParameter.from(Box::class.java, box),
            ClassParameter.from(java.lang.Long.TYPE, 0L), ClassParameter.from(List::class.java, null),
            ClassParameter.from(QueryFilter::class.java, null), ClassParameter.from(Comparator::class.java, null)) as Query<T>
        Shadow.extract<ShadowQuery<T>>(query).conditions = conditions.toList()
        return query
    }
}

/** The box's entities that meet every condition, in id order. */
@Implements(Query::class, isInAndroidSdk = false)
class ShadowQuery<T : Any> {
    private lateinit var box: Box<T>
    var conditions: List<(T) -> Boolean> = emptyList()
    private var closed = false

    @Implementation
    fun __constructor__(box: Box<T>, handle: Long, eagerRelations: List<*>?, filter: QueryFilter<T>?, comparator: Comparator<T>?) {
        this.box = box
    }

    @Implementation
    fun find(): List<T> {
        check(!closed) { "This query is closed. Build and use a new one." }
        return Shadow.extract<ShadowBox<T>>(box).all().filter { entity -> conditions.all { it(entity) } }
    }

    @Implementation
    fun findFirst(): T? = find().firstOrNull()

    @Implementation
    fun count(): Long = find().size.toLong()

    @Implementation
    fun close() {
        closed = true
    }
}
