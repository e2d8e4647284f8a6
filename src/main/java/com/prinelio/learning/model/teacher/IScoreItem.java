/*
 * An empty interface with no members, usable as a shared marker type.
 */
package com.prinelio.learning.model.teacher;

public interface IScoreItem {
}
