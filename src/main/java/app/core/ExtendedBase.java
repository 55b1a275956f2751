/*
 * Abstract subclass of BaseView that declares no members of its own.
 */
package app.core;

import J1.BaseView;

public abstract class ExtendedBase extends BaseView {
}
