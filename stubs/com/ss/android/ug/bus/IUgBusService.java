// Stand-in for the UG service bus's service marker: services registered on the bus implement it.
package com.ss.android.ug.bus;

public interface IUgBusService {
}
