/*
 * Describes the database schema for the single entity ProductNotificationEntity and turns it into
 * a store builder. builder() calls getModel(), which records the last entity, index and relation
 * ids, adds the entity's four properties and serializes the model to bytes; builder() then
 * registers the entity's info instance on the resulting builder.
 */
package com.seldalin.funbelote.data.model;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

/**
 * This base class can be used to setup ObjectBox.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registration supplies the entity class, properties and cursor factory that the store
        // uses for this entity.
        builder.entity(ProductNotificationEntity_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // This id pair repeats the one given to the entity below; the index and relation ids stay
        // zero because no index or relation is declared.
        modelBuilder.lastEntityId(1, 3745358138750591009L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityProductNotificationEntity(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityProductNotificationEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ProductNotificationEntity");
        entityBuilder.id(1, 3745358138750591009L).lastPropertyId(4, 5115385791242957308L);
        entityBuilder.property("id", PropertyType.Long).id(1, 2816529692445225616L).flags(1);
        entityBuilder.property("productId", PropertyType.String).id(2, 3706350538920219480L);
        entityBuilder.property("isPromo", PropertyType.Bool).id(3, 9104238545906627018L).flags(4);
        entityBuilder.property("isRead", PropertyType.Bool).id(4, 5115385791242957308L).flags(4);
        entityBuilder.entityDone();
    }
}
