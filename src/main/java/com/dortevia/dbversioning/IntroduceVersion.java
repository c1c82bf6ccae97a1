package com.dortevia.dbversioning;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the version in which the annotated type was introduced.
 */

@Retention(value = RetentionPolicy.RUNTIME)
@Target(value = {ElementType.TYPE})
public @interface IntroduceVersion {

    /**
     * Creation order
     *
     * @return position of creation order
     */
    int createOrder();

    /**
     * Version that introduced the annotated type
     *
     * @return ID of the introducing version
     */
    int introducedVersionId();
}
