/*
 * Callable base holding the arguments that execute stores before submission.
 */
package com.belvinia.omonoianews.task;

import java.util.concurrent.Callable;

abstract class BaseTaskCallable implements Callable
{
Object[] params;
}
