// Stand-in for androidx.lifecycle's MutableLiveData (an AAR): keeps the last posted value.
package androidx.lifecycle

class MutableLiveData<T> {
    var value: T? = null

    /**
     * Stores the value at once, unlike AndroidX, which sets it later on the main thread.
     */
    fun postValue(value: T) {
        this.value = value
    }
}
