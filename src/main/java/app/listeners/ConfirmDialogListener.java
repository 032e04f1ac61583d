package app.listeners;

import android.content.DialogInterface;

import app.dialog.DialogHolder;

/**
 * Kind 0 runs the positive button's action, and any other kind runs the negative button's.
 */
public final class ConfirmDialogListener implements DialogInterface.OnClickListener{
public final int kind;
public final DialogHolder holder;
public ConfirmDialogListener(DialogHolder dialogHolder, int i){
kind=i;
holder=dialogHolder;
}

@Override
public final void onClick(DialogInterface dialogInterface,int i){
switch(this.kind){
case 0:
((kb.a_2)this.holder.positiveButton.j).a();
return;
default:
((kb.a_2)this.holder.negativeButton.j).a();
return;
}
}}
