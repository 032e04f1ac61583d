package app.listeners;

import model.URL;
import de.lemke.oneurl.ui.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class MultiFunction implements kb.c_2{
public final int kind;
public final Object data;
public MultiFunction(int i, Object obj){
kind=i;
data=obj;
}

@Override
public final Object i(Object obj,Object obj2){
int i;
switch(kind){
case 0:
MainActivity mainActivity=(MainActivity)data;
i=((Integer)obj).intValue();
URL urlEntry=(URL)obj2;
int activityId=MainActivity.ACTIVITY_ID;
lb.j_2.e(urlEntry, "url");
ee.w_2.q(androidx.lifecycle.t0_2.f(mainActivity), null, new MainActivityCoroutine(mainActivity, urlEntry, null, 2), 3);
return wa.n_2.a;
case 1:
List list=(List)data;
CharSequence charSequence=(CharSequence)obj;
int startIndex=((Integer)obj2).intValue();
lb.j_2.e(charSequence, "$this$DelimitedRangesSequence");
wa.g_2 match=null;
// A single delimiter uses a plain indexOf search; with several, every position is scanned and the
// first delimiter matching there wins in list order.
if(list.size()==1){
String str=(String)xa.j_2.V0(list);
int index=ce.o_2.f0(charSequence, str, startIndex, false, 4);
if(index>=0){
match=new wa.g_2(Integer.valueOf(index), str);
}
}else{
// A negative start is clamped to 0; for example, -3 starts the scan at 0.
if(startIndex<0){
startIndex=0;
}
qb.a_2 progression=new qb.c_2(startIndex, charSequence.length(), 1);
boolean isString=charSequence instanceof String;
int step=progression.k;
int last=progression.j;
// Strings use a region match, and other CharSequences use a generic region comparison, with the
// same result.
if(isString){
if((step>0&&startIndex<=last)||(step<0&&last<=startIndex)){
while(true){
Object elementImpl=null;
Iterator it=list.iterator();
while (true) {
if (it.hasNext()) {
Object next = it.next();
if (ce.o_2.j0(0, startIndex, ((String) next).length(), (String) next, (String) charSequence, false)) {
elementImpl = next;
break;
}
} else {
break;
}
}
String str2=(String)elementImpl;
if(str2!=null){
match=new wa.g_2(Integer.valueOf(startIndex), str2);
break;
}
if(startIndex==last){
break;
}
startIndex+=step;
}
}
}else if ((step > 0 && startIndex <= last) || (step < 0 && last <= startIndex)) {
	while (true) {
		Object elementImpl2 = null;
		Iterator it2 = list.iterator();
		while (true) {
			if (!it2.hasNext()) {
				break;
			}
			String str3 = (String) it2.next();
			if (ce.o_2.k0(str3, 0, charSequence, startIndex, str3.length(), false)) {
				elementImpl2 = str3;
				break;
			}
		}
		String str4 = (String) elementImpl2;
		if (str4 != null) {
			match = new wa.g_2(Integer.valueOf(startIndex), str4);
			break;
		}
		if (startIndex == last) {
			break;
		}
		startIndex += step;
	}
}
}
if(match==null){
return null;
}
// The result is the match index with the delimiter length; for example, "," found at 5 gives (5,
// 1).
return new wa.g_2(match.i, Integer.valueOf(((String)match.j).length()));
case 2:
ie.p_2 collector=(ie.p_2)data;
i=((Integer)obj).intValue();
ab.f_2 element=(ab.f_2)obj2;
ab.g_2 key=element.getKey();
ab.f_2 collectedElement=collector.m.I(key);
// For the Job key, the emitting job must descend, through scope coroutines only, from the
// collector's job, or emission is rejected.
if(key==ee.r_2.j){
ee.u0_2 job=(ee.u0_2)collectedElement;
ee.u0_2 job2=(ee.u0_2)element;
ee.u0_2 returnedJob=null;
while(job2!=null){
if(job2==job||!(job2 instanceof je.q_2)){
returnedJob=job2;
break;
}
je.q_2 scopeCoroutine=(je.q_2)job2;
ee.k_2 parentHandle=(ee.k_2)ee.c1_2.j.get(scopeCoroutine);
if(parentHandle!=null){
job2=parentHandle.getParent();
}else{
job2=null;
}
}
if(returnedJob==job){
// The count grows only when a job exists, so a context with no job does not add to it.
return job!=null?Integer.valueOf(i+1):Integer.valueOf(i);
}
throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "+returnedJob+", expected child of "+job+".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
}
if(element!=collectedElement){
// A differing element returns MIN_VALUE, which marks the context as changed.
return Integer.MIN_VALUE;
}
return Integer.valueOf(i+1);
default:
return z1.c_2.b((z1.c_2)data,(r2.a_2)obj,(List)obj2);
}
}}
