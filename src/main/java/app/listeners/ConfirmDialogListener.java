/*
 * Bridges a dialog button click to an action stored in a DialogHolder: kind 0 runs the positive
 * button's action, any other kind runs the negative one's.
 */
package app.listeners;

import android.content.DialogInterface;

import app.dialog.DialogHolder;

import kotlin.jvm.functions.Function0;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener{
public final int kind;
public final DialogHolder holder;
public ConfirmDialogListener(DialogHolder dialogHolder, int i){
kind=i;
holder=dialogHolder;
}

@Override
public final void onClick(DialogInterface dialogInterface,int i){
// The clicked button index is ignored; each stored action must be a no-argument function or the
// cast fails.
switch(this.kind){
case 0:
((Function0)this.holder.positiveButton.getAction()).invoke();
return;
default:
((Function0)this.holder.negativeButton.getAction()).invoke();
return;
}
}}
