/*
 * Base type for entities; each one exposes an id string and a primary key.
 */
package pams.function.zhengzhou.common.entity;

import java.io.Serializable;

public abstract class BaseEntity {

	public abstract String getIdOfEntity();

    public abstract Serializable getEntityPk();
}
