/*
 * Declares a model class that has no fields and no methods.
 */
package com.seldalin.funbelote.data.model;

public class AchievementDTO {
}
