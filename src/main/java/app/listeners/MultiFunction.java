/*
 * Holds four unrelated two-argument functions in one class, with kind choosing the behaviour and
 * data holding what it needs: a MainActivity, a list of delimiters, a SafeCollector or a
 * ViewDataFactory. Kind 0 starts a coroutine for a URL. Kind 1 finds the next delimiter in a char
 * sequence. Kind 2 folds over coroutine context elements to check where a flow emission came from,
 * and the default builds picker view data.
 */
package app.listeners;

import model.URL;
import de.lemke.oneurl.ui.MainActivity;

import java.util.Iterator;
import java.util.List;

public final class MultiFunction implements kotlin.jvm.functions.Function2{
public final int kind;
public final Object data;
public MultiFunction(int i, Object obj){
kind=i;
data=obj;
}

@Override
public final Object invoke(Object obj,Object obj2){
int i;
switch(kind){
case 0:
MainActivity mainActivity=(MainActivity)data;
i=((Integer)obj).intValue();
URL urlEntry=(URL)obj2;
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(urlEntry, "url");
// Launches MainActivityCoroutine for the url on the activity's lifecycle scope.
kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mainActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MainActivityCoroutine(mainActivity, urlEntry, null, 2));
return kotlin.Unit.INSTANCE;
case 1:
List list=(List)data;
CharSequence charSequence=(CharSequence)obj;
// The result is a Pair of match index and matched delimiter length, or null when nothing matches
// from startIndex on; matching is case-sensitive.
int startIndex=((Integer)obj2).intValue();
kotlin.jvm.internal.Intrinsics.checkNotNullParameter(charSequence, "$this$DelimitedRangesSequence");
kotlin.Pair match=null;
// With one delimiter a plain indexOf is enough: list ["--"], text "a--b" and start 0 give index 1,
// so the result is (1, 2).
if(list.size()==1){
String str=(String)kotlin.collections.CollectionsKt.single(list);
int index=kotlin.text.StringsKt.indexOf(charSequence, str, startIndex, false);
if(index>=0){
match=new kotlin.Pair(Integer.valueOf(index), str);
}
}else{
// A negative start is clamped to 0, and positions are scanned from there up to and including the
// sequence length.
if(startIndex<0){
startIndex=0;
}
kotlin.ranges.IntProgression progression=new kotlin.ranges.IntRange(startIndex, charSequence.length());
boolean isString=charSequence instanceof String;
int step=progression.getStep();
int last=progression.getLast();
if(isString){
if((step>0&&startIndex<=last)||(step<0&&last<=startIndex)){
while(true){
Object elementImpl=null;
Iterator it=list.iterator();
// At each position the first delimiter in list order that matches wins, so order settles ties:
// list ["a","ab"] on text "ab" picks "a" at 0, giving (0, 1).
while (true) {
if (it.hasNext()) {
Object next = it.next();
if (kotlin.text.StringsKt.regionMatches((String) next, 0, (String) charSequence, startIndex, ((String) next).length(), false)) {
elementImpl = next;
break;
}
} else {
break;
}
}
String str2=(String)elementImpl;
if(str2!=null){
match=new kotlin.Pair(Integer.valueOf(startIndex), str2);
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
			if (kotlin.text.StringsKt.regionMatchesImpl(str3, 0, charSequence, startIndex, str3.length(), false)) {
				elementImpl2 = str3;
				break;
			}
		}
		String str4 = (String) elementImpl2;
		if (str4 != null) {
			match = new kotlin.Pair(Integer.valueOf(startIndex), str4);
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
// Only the start index and the matched delimiter's length are returned, not the delimiter itself.
return new kotlin.Pair(match.getFirst(), Integer.valueOf(((String)match.getSecond()).length()));
case 2:
kotlinx.coroutines.flow.internal.SafeCollector collector=(kotlinx.coroutines.flow.internal.SafeCollector)data;
i=((Integer)obj).intValue();
kotlin.coroutines.CoroutineContext.Element element=(kotlin.coroutines.CoroutineContext.Element)obj2;
kotlin.coroutines.CoroutineContext.Key key=element.getKey();
// Each element of the emitting context is compared with the element under the same key in the
// collector's context, and the running count i grows by one when they agree.
kotlin.coroutines.CoroutineContext.Element collectedElement=collector.collectContext.get(key);
if(key==kotlinx.coroutines.Job.Key){
kotlinx.coroutines.Job job=(kotlinx.coroutines.Job)collectedElement;
kotlinx.coroutines.Job job2=(kotlinx.coroutines.Job)element;
kotlinx.coroutines.Job returnedJob=null;
// Walks up from the emitting Job through ScopeCoroutine parents until it reaches the collector's
// Job, a Job that is not a ScopeCoroutine, or null.
while(job2!=null){
if(job2==job||!(job2 instanceof kotlinx.coroutines.internal.ScopeCoroutine)){
returnedJob=job2;
break;
}
kotlinx.coroutines.internal.ScopeCoroutine scopeCoroutine=(kotlinx.coroutines.internal.ScopeCoroutine)job2;
kotlinx.coroutines.ChildHandle parentHandle=scopeCoroutine.getParentHandle$kotlinx_coroutines_core();
if(parentHandle!=null){
job2=parentHandle.getParent();
}else{
job2=null;
}
}
if(returnedJob==job){
// When the walk ends on the collector's Job the count rises by one, or stays unchanged when both
// Jobs are null.
return job!=null?Integer.valueOf(i+1):Integer.valueOf(i);
}
throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of "+returnedJob+", expected child of "+job+".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
}
if(element!=collectedElement){
// Integer.MIN_VALUE marks a differing element; adding the later +1 steps still leaves the total
// negative.
return Integer.MIN_VALUE;
}
return Integer.valueOf(i+1);
default:
// The default kind forwards to createViewData with the factory held in data.
return seslpicker.ViewDataFactory.createViewData((seslpicker.ViewDataFactory)data,(seslpicker.PickerItem)obj,(List)obj2);
}
}}
