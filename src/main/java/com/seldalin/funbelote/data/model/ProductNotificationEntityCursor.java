/*
 * Writes ProductNotificationEntity objects through an ObjectBox cursor bound to one transaction.
 * Factory, reached through ProductNotificationEntity_, builds a cursor from a transaction and a
 * native cursor handle. put packs the entity's fields into one native collect call, keyed by
 * property ids cached from ProductNotificationEntity_, and writes the returned id back onto the
 * entity.
 */
package com.seldalin.funbelote.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor used by ProductNotificationEntity_. You usually do not need to work with Cursor directly.
 */
public final class ProductNotificationEntityCursor extends Cursor<ProductNotificationEntity> {
    private final static ProductNotificationEntity_.ProductNotificationEntityIdGetter ID_GETTER = ProductNotificationEntity_.__ID_GETTER;

    /**
     * The property ids are read once from the entity info, so each put reuses them instead of
     * looking them up again.
     */
    private final static int __ID_productId = ProductNotificationEntity_.productId.id;
    private final static int __ID_isPromo = ProductNotificationEntity_.isPromo.id;
    private final static int __ID_isRead = ProductNotificationEntity_.isRead.id;

    public ProductNotificationEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ProductNotificationEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ProductNotificationEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ProductNotificationEntity entity) {
        String productId = entity.getProductId();
        // When productId is null, the string slot gets id 0, which is the same id every unused
        // slot in the call carries.
        int __id1 = productId != null ? __ID_productId : 0;

        long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, productId, 0, null, 0, null, 0, null, __ID_isPromo, entity.isPromo() ? 1 : 0, __ID_isRead, entity.isRead() ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);
        // Writing the id back means a new object that enters put with id 0 leaves with the id the
        // store assigned.
        entity.setId(__assignedId);
        return __assignedId;
    }

    /**
     * @internal
     */
    static final class Factory implements CursorFactory<ProductNotificationEntity> {
        @Override
        public Cursor<ProductNotificationEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ProductNotificationEntityCursor(tx, cursor, boxStore);
        }
    }
}
