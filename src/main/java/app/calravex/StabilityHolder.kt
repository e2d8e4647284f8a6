/*
 * Empty class with no members, constructor parameters or behavior.
 */
package app.calravex

class StabilityHolder
