/*
 * Holds the metadata ObjectBox uses for ProductNotificationEntity: its names, entity id, class, id
 * getter, cursor factory and one Property per field. The static Property objects serve queries and
 * give ProductNotificationEntityCursor the property ids it writes with. The EntityInfo methods
 * return these same static values to the store. Static fields are initialized in declaration
 * order, so the singleton must exist before the properties that refer to it.
 */
package com.seldalin.funbelote.data.model;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "ProductNotificationEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ProductNotificationEntity_ implements EntityInfo<ProductNotificationEntity> {

    public static final String __DB_NAME = "ProductNotificationEntity";

    public static final int __ENTITY_ID = 1;

    public static final String __ENTITY_NAME = "ProductNotificationEntity";

    public static final Class<ProductNotificationEntity> __ENTITY_CLASS = ProductNotificationEntity.class;

    public static final CursorFactory<ProductNotificationEntity> __CURSOR_FACTORY = new ProductNotificationEntityCursor.Factory();

    @Internal
    static final ProductNotificationEntityIdGetter __ID_GETTER = new ProductNotificationEntityIdGetter();

    /**
     * This field is declared before the properties because each Property takes this instance; if
     * it were moved below them, they would receive null.
     */
    public final static ProductNotificationEntity_ __INSTANCE = new ProductNotificationEntity_();

    /**
     * The arguments are ordinal, property id, type and name, and the id property also passes true
     * plus its database name. The ids 1 to 4 match those in MyObjectBox.
     */
    public final static Property<ProductNotificationEntity> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<ProductNotificationEntity> productId = new Property<>(__INSTANCE, 1, 2, String.class, "productId");

    public final static Property<ProductNotificationEntity> isPromo = new Property<>(__INSTANCE, 2, 3, boolean.class, "isPromo");

    public final static Property<ProductNotificationEntity> isRead = new Property<>(__INSTANCE, 3, 4, boolean.class, "isRead");

    /**
     * The properties are listed in ordinal order, so each one's position in the array equals its
     * ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ProductNotificationEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            productId,
            isPromo,
            isRead
    };

    public final static Property<ProductNotificationEntity> __ID_PROPERTY = id;

    @Override
    public Class<ProductNotificationEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<ProductNotificationEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ProductNotificationEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ProductNotificationEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ProductNotificationEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        // This returns the same literal as __DB_NAME, so a change to one must also be made to the
        // other.
        return "ProductNotificationEntity";
    }

    @Override
    public int getEntityId() {
        // This must stay equal to __ENTITY_ID and to the entity id declared in MyObjectBox.
        return 1;
    }

    @Override
    public String getEntityName() {
        return "ProductNotificationEntity";
    }

    /**
     * @internal
     */
    @Internal
    static final class ProductNotificationEntityIdGetter implements IdGetter<ProductNotificationEntity> {

        @Override
        public long getId(ProductNotificationEntity object) {
            // ProductNotificationEntityCursor.getId delegates to this getter.
            return object.getId();
        }
    }

}
