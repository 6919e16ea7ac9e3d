/*
 * Abstract subclass of BaseInjectingApplication that adds no members of its own.
 */
package core.base;

import app.injection4.BaseInjectingApplication;

public abstract class BaseCoreActivity extends BaseInjectingApplication {
}
