package app.connectivity

/** The device-state flow (network, thermal level, restrictions); its class is B1.m_2. */
typealias MediaCodecState = B1.m_2
